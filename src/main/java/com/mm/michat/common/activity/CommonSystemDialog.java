/*
 * Parses the JSON extra in initView and puts its title and content into the layout's two text
 * views. A missing key leaves that text empty. The commit button only closes the activity.
 */
package com.mm.michat.common.activity;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

/**
 * A system notice shown as a dialog over whatever is on screen. Its extra under intentKey is a
 * JSON object with "title" and "content".
 */
public class CommonSystemDialog extends MichatBaseActivity {

    public static final String intentKey = "systemdialogdata";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_commonsystemdialog;
    }

    @Override
    protected void initView() {
        String title = "";
        String content = "";
        // Any failure here, such as a missing extra or JSON that is not an object, is caught and
        // logged, and the dialog still shows.
        try {
            JsonObject json = new JsonParser().parse(getIntent().getStringExtra(intentKey)).getAsJsonObject();
            // getAsString throws on a non-primitive value. For {"title":"A","content":{}}, the
            // title is set to A before the throw and the content stays empty.
            if (json.has("title")) title = json.get("title").getAsString();
            if (json.has("content")) content = json.get("content").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
