/*
 * Sets up a shared screen with buttons, a coordinate edit box and a scrolling log view, binds them
 * to public fields, then asks at runtime for any listed permissions not yet granted.
 * handleUiMessage routes a Message by its what code: 0 appends the String in msg.obj to the log
 * through f_ShowMessage and appendLog, 1 selects a prefix of the edit text, and 2 grays that
 * prefix. f_ButtonsInit must run after setContentView and before any message arrives, because
 * those paths use the bound fields.
 */
package com.belrerio.satmap.test;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belrerio.satmap.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类，初始化了一些功能按钮、输入框和日志文本框；
 */
public class BaseCommonActivity extends AppCompatActivity {

    /**
     * These public view fields stay null until f_ButtonsInit runs in onCreate.
     */
    public Button f_ButtonNevi;
    public Button f_ButtonCommon;
    public Button f_Button_OnlineNevi;
    public Button f_ButtonStop;
    public Button fifthButton;
    public Button sixthButton;
    public EditText f_Edit_Latlon;

    public TextView mTv_Stat;

    @Override
    @SuppressLint("MissingSuperCall")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * msg.obj is cast to String, so any other object type throws ClassCastException, while a null
     * obj logs nothing.
     */
    public final void f_ShowMessage(Message msg) {
        String str = (String) msg.obj;
        if (str != null) {
            appendLog(str);
        }
    }

    public void handleUiMessage(Message msg) {

        switch (msg.what) {

            case 0:
                f_ShowMessage(msg);
                break;

            case 2:
                SpannableString ss = new SpannableString(f_Edit_Latlon.getText().toString());
                // The guard keeps the span end within the text: with "12.34,56.78" (11 chars),
                // arg1 = 5 grays "12.34" and arg1 = 12 leaves the box unchanged. The copy is built
                // from plain text, so setText drops any earlier spans.
                if (msg.arg1 <= ss.toString().length()) {
                    ss.setSpan(new ForegroundColorSpan(Color.GRAY), 0, msg.arg1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    f_Edit_Latlon.setText(ss);
                }
                break;

            case 1:
                int curselect = msg.arg1;
                // This uses the same bound as case 2, and arg1 equal to the length selects the
                // whole text.
                if (curselect <= f_Edit_Latlon.getText().length()) {
                    f_Edit_Latlon.setSelection(0, curselect);
                }
                break;

            default:
                break;
        }

    }

    public final void appendLog(String line) {

        // The span stops at line.length(), so the appended newline keeps the default color.
        SpannableString ss = new SpannableString(line + '\n');
        ss.setSpan(new ForegroundColorSpan(Color.BLUE), 0, line.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTv_Stat.append(ss);

        // getLayout is null before the view is first laid out, so the line is still appended but
        // no scrolling happens.
        Layout mLayout = mTv_Stat.getLayout();
        if (mLayout != null) {
            // The overflow is the bottom of the last line minus the view height: text 900 px tall
            // in a 400 px view scrolls to 500 plus the bottom padding, and text shorter than the
            // view resets to 0.
            int scrollAmount = mLayout.getLineTop(mTv_Stat.getLineCount()) - mTv_Stat.getHeight();
            if (scrollAmount > 0)
                mTv_Stat.scrollTo(0, scrollAmount + mTv_Stat.getCompoundPaddingBottom());
            else
                mTv_Stat.scrollTo(0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before f_ButtonsInit, or its findViewById calls find
        // nothing.
        setContentView(R.layout.activity_base_common);

        // The handler is created but not kept
        new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleUiMessage(msg);
            }
        };

        f_ButtonsInit();

        getNeedPermission();
    }

    public final void getNeedPermission() {
        String[] permissions = {
                Manifest.permission.INTERNET,               // 联网
                Manifest.permission.ACCESS_NETWORK_STATE,   // 访问网络状态
                Manifest.permission.MODIFY_AUDIO_SETTINGS,  // 修改音频设置
                Manifest.permission.WRITE_EXTERNAL_STORAGE,// 写外部存储
                Manifest.permission.ACCESS_WIFI_STATE,      // 访问Wi-Fi状态
                Manifest.permission.CHANGE_WIFI_STATE,};  // 改变Wi-Fi状态

        List<String> permissionList = new ArrayList<>();

        // Only permissions that are not yet granted are collected, so a call made after all are
        // granted requests nothing.
        for (int i = 0, n = permissions.length; i < n; i++) {

            String permission = permissions[i];
            int ret = ContextCompat.checkSelfPermission(this, permission);
            if (ret != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }

        // The array is sized to the list so toArray fills it in place.
        String[] needPermissions = new String[permissionList.size()];

        if (!permissionList.isEmpty()) {

            // Code 123 comes back to onRequestPermissionsResult, whose body is empty, so the
            // result is not acted on here.
            int paramReqCode = 123;

            ActivityCompat.requestPermissions(this,
                    permissionList.toArray(needPermissions),
                    paramReqCode);

        }
    }

    public final void f_ButtonsInit() {

        f_ButtonNevi = findViewById(R.id.btn_navi);
        f_ButtonCommon = findViewById(R.id.btn_common);
        f_Button_OnlineNevi = findViewById(R.id.btn_online);
        // This id comes from the navigation SDK's resource class, not the app's R, so the layout
        // must contain that view for the field to be set.
        f_ButtonStop = findViewById(com.baidu.navisdk.embed.R.id.stop);
        fifthButton = findViewById(R.id.btn_fifth);
        sixthButton = findViewById(R.id.btn_sixth);

        f_Edit_Latlon = findViewById(R.id.edit_latlon);

        mTv_Stat = findViewById(R.id.tv_stat);

        // This lets the user scroll the log by touch, and appendLog sets the position with
        // scrollTo.
        mTv_Stat.setMovementMethod(new ScrollingMovementMethod());

    }
}
