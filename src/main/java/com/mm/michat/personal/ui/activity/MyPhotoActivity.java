/*
 * Manages my own photo album as a three-column grid, split by a two-tab switch into public and
 * locked photos. initData fetches the whole album into photos. showPhotos filters it by the
 * current tab and puts a null entry first: the row holder draws it as the add cell and the click
 * handler treats it as "pick pictures". Outside edit mode, a photo tap offers set-as-cover or
 * preview. In edit mode, taps toggle photo ids in selected and the delete bar sends them. Each
 * server change that succeeds (cover, delete, upload) reloads the whole album through initData.
 */
package com.mm.michat.personal.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.actionsheet.ActionSheetDialog;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.framework.widget.SwitchMultiButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.common.utils.PictureSelectorUtil;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.AddPhotoCallbackBean;
import com.mm.michat.personal.model.PhotoModel;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.utils.ToastUtil;
import com.mm.michat.personal.UserIntentManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.BindView;

/**
 * My photos, public or locked (the switch). The first cell adds photos to the shown kind; a tap on
 * a photo sets it as cover or previews it; edit mode selects photos to delete.
 */
public class MyPhotoActivity extends MichatBaseActivity {

    /**
     * Request code matched in onActivityResult to recognise pictures coming back from the picker.
     */
    private static final int REQUEST_ADD = 302;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.switchMultiButton)
    public SwitchMultiButton switchMultiButton;
    @BindView(R.id.easyrecyclerview)
    public EasyRecyclerView easyrecyclerview;
    @BindView(R.id.tv_edit)
    public TextView tvEdit;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.tv_deletecount)
    public TextView tvDeletecount;
    @BindView(R.id.ll_delete)
    public LinearLayout llDelete;
    @BindView(R.id.rl_deletephoto)
    public RelativeLayout rlDeletephoto;

    private final UserService userService = new UserService();
    /**
     * The full album as last loaded, both kinds; the adapter holds only the filtered view of it.
     */
    private final List<PhotoModel> photos = new ArrayList<>();
    /**
     * Holds ids rather than positions, so a selection survives rebinding and a second tap toggles
     * the same entry off.
     */
    private final Set<String> selected = new HashSet<>();
    private RecyclerArrayAdapter<PhotoModel> adapter;
    private boolean editMode;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_myphoto;
    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        switchMultiButton.setText("公开照片", "私密照片").setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                showPhotos();
            }
        });
        easyrecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RecyclerArrayAdapter<PhotoModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<PhotoModel>(parent, R.layout.item_myphoto) {
                    @Override
                    public void setData(PhotoModel photo) {
                        ImageView iv = $(R.id.iv_photo);
                        // A null item is the add cell.
                        $(R.id.iv_islock).setVisibility(photo != null && "Y".equals(photo.islock) ? View.VISIBLE : View.GONE);
                        $(R.id.tv_cover).setVisibility(photo != null && "1".equals(photo.iscover) ? View.VISIBLE : View.GONE);
                        // Half transparency marks a photo selected for deletion. setEditMode's
                        // notifyDataSetChanged resets every cell when the selection is cleared.
                        itemView.setAlpha(photo != null && selected.contains(photo.id) ? 0.5f : 1f);
                        if (photo == null) {
                            iv.setImageResource(R.drawable.ic_gift_custom);
                        } else {
                            Glide.with(getContext()).load(photo.url).placeholder(R.drawable.head_default).into(iv);
                        }
                    }
                };
            }
        };
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                PhotoModel photo = adapter.getItem(position);
                if (photo == null) {
                    // The add cell does nothing in edit mode, so picking pictures and deleting
                    // never mix.
                    if (!editMode) {
                        PictureSelectorUtil.selectPictureForPhoalbum(MyPhotoActivity.this, REQUEST_ADD);
                    }
                } else if (editMode) {
                    // This is a toggle: remove returns false when the id wasn't there, and only
                    // then is it added. For example, tapping the same photo twice leaves the count
                    // at (0).
                    if (!selected.remove(photo.id)) {
                        selected.add(photo.id);
                    }
                    tvDeletecount.setText("(" + selected.size() + ")");
                    adapter.notifyItemChanged(position);
                } else {
                    // Subtracts one for the add cell at position 0, so the index matches the
                    // previewed photo list; for example, grid position 3 becomes preview index 2.
                    showActions(photo, position - 1);
                }
            }
        });
        easyrecyclerview.setAdapter(adapter);
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditMode(!editMode);
            }
        });
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        // Runs after the adapter exists, since setEditMode notifies it. It also sets the initial
        // button text and hides the delete bar.
        setEditMode(false);
    }

    @Override
    protected void initData() {
        userService.getPhtotList(new ReqCallback<List<PhotoModel>>() {
            @Override
            public void onSuccess(List<PhotoModel> data) {
                photos.clear();
                // A null response is treated as an empty album, and the add cell still shows.
                if (data != null) {
                    photos.addAll(data);
                }
                showPhotos();
            }

            @Override
            public void onFail(int errno, String msg) {
                ToastUtil.showShortToastCenter(MyPhotoActivity.this, msg);
            }
        });
    }

    private boolean lockedTab() {
        // Tab 1 is the second label, the locked photos.
        return switchMultiButton.getSelectedTab() == 1;
    }

    private void showPhotos() {
        List<PhotoModel> shown = new ArrayList<>();
        // The null entry is the add cell and must stay at index 0. Both the click handler's
        // position - 1 and the preview's subList(1, ...) count on that.
        shown.add(null);
        for (PhotoModel p : photos) {
            // Keeps the photos whose lock flag matches the tab. For example, with A locked and B
            // and C not, the public tab shows [add, B, C] and the locked tab shows [add, A].
            if ("Y".equals(p.islock) == lockedTab()) {
                shown.add(p);
            }
        }
        tvHint.setText(lockedTab() ? "私密照片需解锁后查看" : "公开照片所有人可见");
        adapter.clear();
        adapter.addAll(shown);
    }

    private void setEditMode(boolean edit) {
        editMode = edit;
        // Any mode change drops the selection, so entering or leaving edit mode starts with
        // nothing selected.
        selected.clear();
        tvEdit.setText(edit ? "取消" : "编辑");
        tvDeletecount.setText("(0)");
        rlDeletephoto.setVisibility(edit ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void showActions(final PhotoModel photo, final int index) {
        new ActionSheetDialog(this).builder()
                .addSheetItem("设为封面", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        userService.coverPhoto(photo.id, "Y", reloadCallback());
                    }
                })
                .addSheetItem("查看", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Copies the shown photos without the add cell, so only the current tab's
                        // photos are previewed, starting from index.
                        ArrayList<PhotoModel> list = new ArrayList<>(adapter.getAllData().subList(1, adapter.getCount()));
                        UserIntentManager.navToPhotoPreviewActivity2(MyPhotoActivity.this, UserSession.getUserid(), list, index, true);
                    }
                })
                .show();
    }

    private void deleteSelected() {
        if (selected.isEmpty()) {
            ToastUtil.showShortToastCenter(this, "请选择要删除的照片");
            return;
        }
        // The ids are copied before setEditMode(false) clears selected, so the request keeps them.
        userService.deleteMyPhoto(new ArrayList<>(selected), reloadCallback());
        setEditMode(false);
    }

    private ReqCallback<String> reloadCallback() {
        return new ReqCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Reloads the whole album rather than patching the list, so covers, lock icons and
                // deletions all come from the server.
                initData();
            }

            @Override
            public void onFail(int errno, String msg) {
                ToastUtil.showShortToastCenter(MyPhotoActivity.this, msg);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ADD || resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        // Each picked file is uploaded separately, marked locked if the locked tab is shown when
        // the picker returns. Every success reloads the album, so several picks cause several
        // reloads.
        for (LocalMedia m : media == null ? new ArrayList<LocalMedia>() : media) {
            userService.addMyPhoto(lockedTab() ? "Y" : "N", new File(m.getPath()), new ReqCallback<AddPhotoCallbackBean>() {
                @Override
                public void onSuccess(AddPhotoCallbackBean bean) {
                    initData();
                }

                @Override
                public void onFail(int errno, String msg) {
                    ToastUtil.showShortToastCenter(MyPhotoActivity.this, msg);
                }
            });
        }
    }
}
