/*
 * Holds shared constants and one styling helper. The constants are numeric type and state codes,
 * string tags for sources and channels such as video, message and store, and preference scope and
 * key names. applyPickerStyle takes a picker dialog and colors its divider, labels, text, submit
 * button and lines from app resources through the application context. It centers the dialog with
 * 8dp padding at 300 by 225 dp, lets an outside touch dismiss it, and returns the same instance.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;

import cn.qqtheme.framework.widget.WheelView;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.utils.DimenUtil;

public class PickerStyles {

    public static String defaultValue = "";
    public static final int TYPE_ONE = 1;
    public static final int TYPE_ONE_ALT=1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_ZERO=0;
    public static final String STATE_ON = "1";
    public static final String STATE_OFF = "2";
    /**
     * These tags are non-final statics, so any code can reassign them and every reader sees the
     * change.
     */
    public static String videoType = "video";
    public static String messageType = "message";
    public static String storeType = "store";
    public static String linkType = "link";
    public static String trendType = "trend";
    public static String messageChannel = "message";
    public static String callType = "call";
    public static String guardType = "guard";
    public static String storeSource = "store";
    public static String soundType = "sound";
    public static String appId = "YOUR_APP_ID";
    public static final String KEY = "download_ID";
    public static final String SYSTEM_SETTING_SCOPE = "systemsetting";
    public static final String WIFI_DOWNLOAD_SWITCH = "wifi_download_switch";

    public static PickerDialog applyPickerStyle(PickerDialog picker){
        Context context = MiChatApplication.getContext();
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setRatio(1f);
        config.setColor(context.getResources().getColor(R.color.colorPrimary));
        picker.setDividerConfig(config);
        picker.setLabelColor(context.getResources().getColor(R.color.colorPrimary));
        picker.setTextColor(context.getResources().getColor(R.color.TextColorPrimary));
        picker.setSubmitColor(context.getResources().getColor(R.color.colorPrimary));
        picker.setSubmitPressedColor(context.getResources().getColor(R.color.colorPrimary_s));
        picker.setLineColor(context.getResources().getColor(R.color.divider_color));
        picker.setGravity(Gravity.CENTER);
        picker.setPadding(DimenUtil.dp2px(context, 8f));
        // dp2px scales by screen density: at density 2 the size is 600 by 450 px and the padding
        // 16 px.
        picker.setSize(DimenUtil.dp2px(context, 300f), DimenUtil.dp2px(context, 225f));//设置外部布局大小
        picker.setCanceledOnTouchOutside(true);
        return picker;
    }

}
