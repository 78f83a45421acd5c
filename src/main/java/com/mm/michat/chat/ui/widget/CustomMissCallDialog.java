/*
 * A centred popup that lists the missed-call records held in
 * MiChatApplication.missCallRecordBeanList and shows their total count. The constructor inflates
 * the layout, sums the counts, sizes the window, and gives a ListViewMissCallAdapter this dialog
 * as its MissCallOnClick. The call method then starts a call on the current MiChatActivity and
 * dismisses the popup. showPopupWindow toggles between showing and dismissing.
 */
package com.mm.michat.chat.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.app.adapter.ListViewMissCallAdapter;
import com.mm.michat.chat.event.MissCallOnClick;
import com.mm.michat.chat.model.MissCallRecordBean;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.utils.DimenUtil;

import java.util.List;

public class CustomMissCallDialog extends PopupWindow implements MissCallOnClick{
    private List<String> paths;
    String TAG = "CustomMissCallDialog";
    ListViewMissCallAdapter mListViewAdapter = null;
    int miss_call_num = 0;
    ListView listview_miss_call;
    TextView txt_miss_call_num_tips;
    ImageView close;
    private ListView lv_pop;
    View view;
    public View contentView;
    private Context context;
    public CustomMissCallDialog(final Activity context) {

        this.context=context;
        Log.i(TAG, "CustomMissCallDialog init");
        contentView = LayoutInflater.from(context).inflate(R.layout.miss_call_dialog,null);
        listview_miss_call = (ListView) contentView.findViewById(R.id.listview_miss_call);

        listview_miss_call.setVerticalScrollBarEnabled(false);
        listview_miss_call.setFastScrollEnabled(false);

        txt_miss_call_num_tips = (TextView) contentView.findViewById(R.id.txt_miss_call_num_tips);
        String msg = context.getResources().getString(R.string.miss_call_tips);
        // total number of missed calls over all records
        if (MiChatApplication.missCallRecordBeanList!=null){
            for (int i = 0; i < MiChatApplication.missCallRecordBeanList.size(); i++) {
                miss_call_num += MiChatApplication.missCallRecordBeanList.get(i).getNum();
            }
        }
        // miss_call_tips is used as a format string with the total as its argument; records with
        // counts 2 and 3 give 5. A null list leaves the total at 0.
        txt_miss_call_num_tips.setText(String.format(msg, miss_call_num));

        close = (ImageView) contentView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeWindows();

            }
        });



        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int height = display.getHeight();
        int width = display.getWidth();

        setContentView(contentView);

        // Width is the screen width from DimenUtil minus 160, so 1080 gives 920; height follows
        // the content.
        setWidth(DimenUtil.getScreenWidth(context)-160);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Being both focusable and outside-touchable lets a tap outside the popup, or the back
        // key, dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        this.update();

        // Without a list no adapter is set, so the popup shows an empty list.
        if (MiChatApplication.missCallRecordBeanList!=null){
            mListViewAdapter = new ListViewMissCallAdapter(context,MiChatApplication.missCallRecordBeanList,this);
            listview_miss_call.setAdapter(mListViewAdapter);

        }



        listview_miss_call.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });


    }

    /**
     * Relies on MiChatActivity.getInstance() returning the live activity, and passes the literal
     * "fast" through unchanged. The popup is dismissed once the call is started.
     */
    @Override
    public void call(MissCallRecordBean missCallRecordBean) {
        MiChatActivity.getInstance().startCall(context,missCallRecordBean.getCallType(),missCallRecordBean.getUserId(),"fast");
        dismiss();
    }


    void closeWindows() {
        dismiss();
    }
    /**
     * Calling this while the popup is showing dismisses it instead of showing it again. When
     * shown, it is centred in parent's window with no offset.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            this.showAtLocation(parent, Gravity.CENTER, 0, 0);

        } else {
            this.dismiss();
        }
    }

}
