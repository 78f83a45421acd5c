/*
 * Builds a fixed function panel: the constructor inflates view_functions into this RelativeLayout,
 * then init fills its grid with seven icon-and-label items through FunctionGridAdapter.
 */
package com.mm.michat.chat.ui.emoticons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.mm.michat.R;

import java.util.ArrayList;

import unnamed.FunctionGridAdapter;
import unnamed.FunctionItem;

public class SimpleAppsGridView extends RelativeLayout {

    protected View view;

    public SimpleAppsGridView(Context context) {
        this(context, null);
    }

    public SimpleAppsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the layout at once and returns the RelativeLayout
        // itself, so init can find gv_functions through view; init must run after this line.
        view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.view_functions, this);
        init();
    }

    protected void init() {
        GridView gvFunctions = (GridView) view.findViewById(R.id.gv_functions);
        // The order items are added in is the order they appear in the grid, and the labels are
        // hardcoded rather than read from string resources.
        ArrayList<FunctionItem> data = new ArrayList<>();
        data.add(new FunctionItem(R.mipmap.icon_photo, "图片"));
        data.add(new FunctionItem(R.mipmap.icon_camera, "拍照"));
        data.add(new FunctionItem(R.mipmap.icon_audio, "视频"));
        data.add(new FunctionItem(R.mipmap.icon_qzone, "空间"));
        data.add(new FunctionItem(R.mipmap.icon_contact, "联系人"));
        data.add(new FunctionItem(R.mipmap.icon_file, "文件"));
        data.add(new FunctionItem(R.mipmap.icon_loaction, "位置"));
        gvFunctions.setAdapter(new FunctionGridAdapter(getContext(), data));
    }
}
