/*
 * Binds a list of MatchUserInfo records to card views in a RecyclerView. Each card gets the
 * avatar, age, height, wc and memo text, plus click handlers on the voice, call, video, greeting
 * and follow buttons. The voice button maps the memo URL to a file under FileUtil.VOICE_PATH. It
 * plays that file if it exists, and otherwise downloads it and plays it when the download
 * completes. The voice state (path, file, playing flag and failure flag) lives on the adapter
 * rather than the holder, so all cards share it and each tap overwrites it.
 */
package com.mm.michat.home.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.michat.R;
import com.mm.michat.call.entity.SendCallCustomParam;
import com.mm.michat.chat.service.FriendshipService;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.common.dialog.SayHellowDialog;
import com.mm.michat.common.utils.MediaPlayerUtile;
import com.mm.michat.home.entity.MatchUserInfo;
import com.mm.michat.home.ui.widget.DrawableCenterButton;
import com.mm.michat.utils.FileDownloader;
import com.mm.michat.utils.FileUtil;
import com.mm.michat.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CardPanelAdapter extends RecyclerView.Adapter {
    /**
     * The listener built in each bind is set on this player before every voice tap, and the
     * completion callback stops it.
     */
    MediaPlayerUtile mediaPlayerUtile = new MediaPlayerUtile();
    private String voiceLocalUrl;
    /**
     * The flag is adapter-wide, so after any one download fails no card downloads again for this
     * adapter's lifetime, and a tap just shows the failure toast.
     */
    private boolean tryDownloadedVoiceFail = false;// 语音下载失败后不再重试
    /**
     * Set from the most recently tapped card's memo URL and read in that same tap; it stays null
     * until a card with a memo is tapped.
     */
    private File VoiceLocalFile;
    /**
     * Written only by the player listener's start and stop callbacks, so one flag covers every
     * card: tapping a different card while one plays stops it instead of starting the new memo.
     */
    boolean isPlaying = false;// 语音播放中
    Context mContext;
    FragmentManager fragmentManager;
    /**
     * The constructor replaces this with the caller's list itself, so later changes to that list
     * appear once the adapter is notified, and a null list throws when the count is requested.
     */
    private List<MatchUserInfo> dataList = new ArrayList<>();
    FriendshipService friendshipService = new FriendshipService();

    /**
     * The context is used for Glide and toasts; the FragmentManager is used to show the greeting
     * dialog.
     */
    public CardPanelAdapter(Context mContext,List<MatchUserInfo> dataList,FragmentManager fragmentManager) {
        this.mContext = mContext;
        this.fragmentManager = fragmentManager;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_panel_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every view is set again on each bind because holders are recycled, and each listener
        // below captures this position's record.
        MatchUserInfo matchUserInfo = dataList.get(position);
        //加载用户头像
        Glide.with(mContext).load(matchUserInfo.headpho).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.default_img).into(((MyViewHolder) holder).ivAvatar);
        // An empty value clears the view's text, so a reused card shows nothing of the last user.
        if (!StringUtil.isEmpty(matchUserInfo.age)) {
            ((MyViewHolder) holder).tvAge.setText(matchUserInfo.age + "岁");
        } else {
            ((MyViewHolder) holder).tvAge.setText("");
        }
        // Height and wc get a CM suffix, so "170" shows as "170CM".
        if (!StringUtil.isEmpty(matchUserInfo.height)) {
            ((MyViewHolder) holder).tvHeight.setText(matchUserInfo.height + "CM");
        } else {
            ((MyViewHolder) holder).tvHeight.setText("");
        }
        if (!StringUtil.isEmpty(matchUserInfo.wc)) {
            ((MyViewHolder) holder).tvWc.setText(matchUserInfo.wc + "CM");
        } else {
            ((MyViewHolder) holder).tvWc.setText("");
        }
        if (!StringUtil.isEmpty(matchUserInfo.memotext)) {
            ((MyViewHolder) holder).tvMemotext.setText(matchUserInfo.memotext);
        } else {
            ((MyViewHolder) holder).tvMemotext.setText("");
        }
        // The voice button shows the duration, so "12" becomes "12 秒".
        if (!StringUtil.isEmpty(matchUserInfo.memomemotime)) {
            ((MyViewHolder) holder).dcbMemosound.setText(matchUserInfo.memomemotime + " 秒");
        } else {
            ((MyViewHolder) holder).dcbMemosound.setText("");
        }

        // A new listener is built on every bind but takes effect only on a tap. startPlayer
        // rewrites the duration text and sets the shared playing flag, stopPlayer clears it, and
        // exceptions are ignored.
        MediaPlayerUtile.OnPlayerListener onUserinfoPlayerListener = new MediaPlayerUtile.OnPlayerListener() {
            @Override
            public void startPlayer() {
                ((MyViewHolder) holder).dcbMemosound.setText(matchUserInfo.memomemotime + " 秒");
                isPlaying = true;
            }

            @Override
            public void stopPlayer() {
                isPlaying = false;
            }

            @Override
            public void onException() {
            }
        };
        //声音播放完成
        MediaPlayer.OnCompletionListener OnUserinfoCompletion = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Stops through the adapter's own player, the one the listener above is attached
                // to.
                mediaPlayerUtile.stopPlayer();
            }
        };
        MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Returning false tells MediaPlayer the error was not handled, and under the
                // Android contract that leads it to call the completion listener.
                return false;
            }
        };
        // Without a memo URL the button is disabled, so a listener left over from an earlier bind
        // of this recycled holder cannot fire.
        if (!StringUtil.isEmpty(matchUserInfo.memosound)) {
            //语音
            ((MyViewHolder) holder).dcbMemosound.setEnabled(true);
            ((MyViewHolder) holder).dcbMemosound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!StringUtil.isEmpty(matchUserInfo.memosound)) {
                        // Keeps the text after the last slash, e.g. ".../voice/abc.amr" gives
                        // "abc.amr"; with no slash, lastIndexOf returns -1 and the whole string is
                        // kept.
                        String localname = matchUserInfo.memosound.substring(matchUserInfo.memosound.lastIndexOf("/") + 1, matchUserInfo.memosound.length());
                        voiceLocalUrl = FileUtil.VOICE_PATH + localname;
                        VoiceLocalFile = new File(voiceLocalUrl);
                    }

                    // Normally set just above; it keeps a value from an earlier tap only if
                    // memosound was emptied after binding.
                    if (VoiceLocalFile != null) {
                        mediaPlayerUtile.setPlayerListener(onUserinfoPlayerListener);
                        // A tap while anything is playing only stops it, so starting this card's
                        // memo takes a second tap.
                        if (isPlaying) {
                            mediaPlayerUtile.stopPlayer();
                        } else {
                            try {
                                if (VoiceLocalFile.exists()) {
                                    // Only the last URL segment names the cache file, so two memo
                                    // URLs ending in the same name share one local file.
                                    MediaPlayerUtile.getInstance().openPlayer(voiceLocalUrl, OnUserinfoCompletion, onErrorListener);
                                } else {
                                    if (!tryDownloadedVoiceFail) {
                                        // Captured as final so the failure callback deletes the
                                        // file this download targeted, even if a later tap
                                        // reassigns VoiceLocalFile.
                                        final File downloadFile = VoiceLocalFile;
                                        FileDownloader fd = new FileDownloader(matchUserInfo.memosound, new FileDownloader.DownloaderCallback() {
                                            @Override
                                            public void downloading(int progress) {

                                            }

                                            @Override
                                            public void downloadComplete(String filePath) {
                                                // Plays the path this download saved to, whatever
                                                // card was tapped since.
                                                MediaPlayerUtile.getInstance().openPlayer(filePath, OnUserinfoCompletion, onErrorListener);//下载完播放
                                            }

                                            @Override
                                            public void downloadFailed(int errorCode) {
                                                // Removes any partial file so the exists() check
                                                // does not later treat it as cached and try to play
                                                // it.
                                                if (downloadFile != null && downloadFile.exists()) {
                                                    downloadFile.delete();
                                                }
                                                tryDownloadedVoiceFail = true;
                                                Toast.makeText(mContext, "语音加载失败~", Toast.LENGTH_SHORT).show();
                                            }

                                        }, true);
                                        // Saves to the path computed on this tap, the same one the
                                        // exists() check looks at on the next tap.
                                        fd.setSavePath(voiceLocalUrl);
                                        fd.downFile();
                                    } else {
                                        Toast.makeText(mContext, "语音加载失败~", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception while opening or starting the download deletes the
                                // local file, so the next tap downloads it again unless a download
                                // has already failed.
                                if (VoiceLocalFile != null && VoiceLocalFile.exists()) {
                                    VoiceLocalFile.delete();
                                }
                                Toast.makeText(mContext, "语音加载失败~", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
        } else {
            ((MyViewHolder) holder).dcbMemosound.setEnabled(false);
        }

        ((MyViewHolder) holder).ibCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendCallCustomParam sendAudioCustomParam = new SendCallCustomParam();
                sendAudioCustomParam.userid = matchUserInfo.userid;
                sendAudioCustomParam.sex = matchUserInfo.sex;
                sendAudioCustomParam.plutevalue = matchUserInfo.plutevalue;
                sendAudioCustomParam.charmvalue = matchUserInfo.charmvalue;
                sendAudioCustomParam.headpho = matchUserInfo.headpho;
                sendAudioCustomParam.nickname = matchUserInfo.nickname;
                // Starts a call to this card's user with code 1001 and mode "fast"; the video
                // button differs only by passing 1000.
                MiChatActivity.getInstance().startCall(mContext, 1001, matchUserInfo.userid,"fast");

            }
        });
        ((MyViewHolder) holder).ibVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendCallCustomParam sendAudioCustomParam = new SendCallCustomParam();
                sendAudioCustomParam.userid = matchUserInfo.userid;
                sendAudioCustomParam.sex = matchUserInfo.sex;
                sendAudioCustomParam.plutevalue = matchUserInfo.plutevalue;
                sendAudioCustomParam.charmvalue = matchUserInfo.charmvalue;
                sendAudioCustomParam.nickname = matchUserInfo.nickname;
                sendAudioCustomParam.headpho = matchUserInfo.headpho;
                MiChatActivity.getInstance().startCall(mContext, 1000, matchUserInfo.userid,"fast");

            }
        });
        ((MyViewHolder) holder).ibSayhello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog receives the user's id, nickname and avatar and is shown through the
                // constructor's FragmentManager.
                SayHellowDialog sayHellowDialog = new SayHellowDialog(matchUserInfo.userid, matchUserInfo.nickname, matchUserInfo.headpho);
                sayHellowDialog.show(fragmentManager);
            }
        });
        ((MyViewHolder) holder).ibFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the reply text as a toast on success and the error message on failure;
                // nothing on the card changes either way.
                friendshipService.followUser(matchUserInfo.userid, new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Toast.makeText(mContext,data,Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onFail(int error, String message) {
                        Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up every card view once when the holder is created, so binding only sets data and
     * listeners on fields already found.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvMemotext;
        public ImageView ivLike;
        public ImageView ivDislike;

        ImageView ivAge;
        TextView tvAge;
        ImageView ivHeight;
        TextView tvHeight;
        ImageView ivWc;
        TextView tvWc;
        public DrawableCenterButton dcbMemosound;

        ImageButton ibSayhello;
        ImageButton ibCall;
        ImageButton ibVideo;
        ImageButton ibFollow;
        LinearLayout layoutCaozuo;

        MyViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            ivAge = (ImageView) itemView.findViewById(R.id.iv_age);
            tvAge = (TextView) itemView.findViewById(R.id.tv_age);
            ivHeight = (ImageView) itemView.findViewById(R.id.iv_height);
            tvHeight = (TextView) itemView.findViewById(R.id.tv_height);
            ivWc = (ImageView) itemView.findViewById(R.id.iv_wc);
            tvWc = (TextView) itemView.findViewById(R.id.tv_wc);
            dcbMemosound = (DrawableCenterButton) itemView.findViewById(R.id.dcb_memosound);
            ivDislike = (ImageView) itemView.findViewById(R.id.iv_dislike);
            ivLike = (ImageView) itemView.findViewById(R.id.iv_like);
            ibSayhello = (ImageButton) itemView.findViewById(R.id.ib_sayhello);
            ibCall = (ImageButton) itemView.findViewById(R.id.ib_call);
            ibVideo = (ImageButton) itemView.findViewById(R.id.ib_video);
            ibFollow = (ImageButton) itemView.findViewById(R.id.ib_follow);
            layoutCaozuo = (LinearLayout) itemView.findViewById(R.id.layout_caozuo);
            tvMemotext = (TextView) itemView.findViewById(R.id.tv_memotext);
        }
    }
}
