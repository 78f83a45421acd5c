/*
 * Screen for composing a post from text and local pictures, with a public or paid view mode. The
 * pictures list is the single state behind the grid. The adapter shows one extra add tile until
 * MAX_PICTURES is reached, tapping a picture removes it, and tapping the add tile opens a picker
 * whose result onActivityResult appends. publish checks the text, pictures and price, then sends
 * them through UserService.addMyTrends and closes with RESULT_OK on success.
 */
package com.mm.michat.personal.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.actionsheet.ActionSheetDialog;
import com.mm.framework.widget.SuperTextView;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.common.utils.PictureSelectorUtil;
import com.mm.michat.personal.entity.AddTrendCallbackBean;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.utils.DimenUtil;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * Posts a trend (add_trend): a text, up to MAX_PICTURES pictures, public or paid with a price.
 * Started for a result; RESULT_OK goes back to the caller's request code once posted.
 */
public class AddTrendsActivity extends MichatBaseActivity {

    /**
     * Cap on attached pictures; it also decides whether the add tile shows and how many the picker
     * may return.
     */
    private static final int MAX_PICTURES = 9;
    /**
     * Request code onActivityResult matches to pick out the picker's result.
     */
    private static final int REQUEST_PICTURES = 303;

    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.gridview)
    public GridView gridview;
    @BindView(R.id.tv_videomode)
    public SuperTextView tvVideomode;
    @BindView(R.id.tv_price)
    public SuperTextView tvPrice;
    @BindView(R.id.tv_trendsample)
    public TextView tvTrendsample;

    /**
     * Local file paths in display order; grid positions below its size map directly onto these
     * entries.
     */
    private final List<String> pictures = new ArrayList<>();
    // "0" public, "1" paid
    private String viewmode = "0";
    /**
     * Entered price text, kept when switching back to public but only sent while viewmode is "1".
     */
    private String price = "";
    private BaseAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_addtrends;
    }

    @Override
    protected void initView() {
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // One extra cell for the add tile while there is room: 3 pictures give 4 cells,
                // while 9 give exactly 9 and no add tile.
                return pictures.size() < MAX_PICTURES ? pictures.size() + 1 : pictures.size();
            }

            @Override
            public Object getItem(int position) {
                // null marks the add tile, which getView relies on to choose the placeholder icon.
                return position < pictures.size() ? pictures.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled ImageView when one is given, otherwise creates a new one.
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(AddTrendsActivity.this);
                // Each cell is a square a quarter of the screen width, so a 1080 px wide screen
                // gives 270 px cells.
                int size = DimenUtil.getScreenWidth(AddTrendsActivity.this) / 4;
                iv.setLayoutParams(new GridView.LayoutParams(size, size));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (getItem(position) == null) {
                    iv.setImageResource(R.drawable.ic_gift_custom);
                } else {
                    Glide.with(AddTrendsActivity.this).load(new File(pictures.get(position))).into(iv);
                }
                return iv;
            }
        };
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping an existing picture removes it at once, with no confirmation; the add
                // tile comes back once the count drops below MAX_PICTURES.
                if (position < pictures.size()) {
                    pictures.remove(position);
                    adapter.notifyDataSetChanged();
                } else {
                    // Asks only for the remaining room, so 6 pictures held allow 3 more.
                    PictureSelectorUtil.selectPictureForTrends(AddTrendsActivity.this, MAX_PICTURES - pictures.size(), REQUEST_PICTURES);
                }
            }
        });
        tvVideomode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActionSheetDialog(AddTrendsActivity.this).builder()
                        .addSheetItem("公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                setViewmode("0");
                            }
                        })
                        .addSheetItem("付费查看", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                setViewmode("1");
                            }
                        })
                        .show();
            }
        });
        tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText input = new EditText(AddTrendsActivity.this);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setText(price);
                // The dialog title reuses the price row's left label; TYPE_CLASS_NUMBER limits the
                // input to digits.
                new AlertDialog.Builder(AddTrendsActivity.this).setTitle(tvPrice.getLeftString()).setView(input)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Trimmed text is stored even when empty; publish then blocks a
                                // paid post that has no price.
                                price = input.getText().toString().trim();
                                tvPrice.setRightString(price);
                            }
                        }).show();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        // Applies the default public mode, which sets the label and hides the price row before any
        // user choice.
        setViewmode("0");
    }

    private void setViewmode(String mode) {
        viewmode = mode;
        // Any mode other than "1" displays as public and hides the price row.
        tvVideomode.setRightString("1".equals(mode) ? "付费查看" : "公开");
        tvPrice.setVisibility("1".equals(mode) ? View.VISIBLE : View.GONE);
    }

    private void publish() {
        String title = etTitle.getText().toString().trim();
        // A post needs text or at least one picture; when both are empty it stops here.
        if (StringUtil.isEmpty(title) && pictures.isEmpty()) {
            ToastUtil.showShortToastCenter(this, "请输入内容或添加图片");
            return;
        }
        if ("1".equals(viewmode) && StringUtil.isEmpty(price)) {
            ToastUtil.showShortToastCenter(this, "请设置价格");
            return;
        }
        // Keyed by file name in insertion order; two pictures with the same name from different
        // folders leave only the later file in the map.
        Map<String, File> files = new LinkedHashMap<>();
        for (String path : pictures) {
            File f = new File(path);
            files.put(f.getName(), f);
        }
        // Public posts send price "0" whatever text was entered earlier.
        new UserService().addMyTrends(title, viewmode, "1".equals(viewmode) ? price : "0", files, new ReqCallback<AddTrendCallbackBean>() {
            @Override
            public void onSuccess(AddTrendCallbackBean bean) {
                // RESULT_OK followed by finish hands the result back to the starting activity
                // under its own request code.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int errno, String msg) {
                ToastUtil.showShortToastCenter(AddTrendsActivity.this, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks leave the list unchanged.
        if (requestCode != REQUEST_PICTURES || resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        // A null result is treated as empty; picks beyond MAX_PICTURES are dropped, so 8 held plus
        // 3 picked keeps only the first pick.
        for (LocalMedia m : media == null ? new ArrayList<LocalMedia>() : media) {
            if (pictures.size() < MAX_PICTURES) {
                pictures.add(m.getPath());
            }
        }
        // Refreshes the grid so the new pictures show and the add tile's presence is worked out
        // again.
        adapter.notifyDataSetChanged();
    }
}
