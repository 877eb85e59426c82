/*
 * Shows the user's refill QR code. The user id, SRC and user name from AppConfig are put in a map
 * and serialized to JSON with fastjson. The JSON is passed through Encrypt.encode, and QRCodeUtil
 * renders the result into the image view. Back either closes the drawer or leaves for the campus
 * room-status screen or the main screen.
 */
package com.evvolin.torvitro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.utils.Encrypt;
import com.evvolin.torvitro.utils.QRCodeUtil;

import java.util.HashMap;
import java.util.Map;

public class QrCodeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onBackPressed() {
        // When the drawer is closed, the target screen is started and this activity is finished
        // before the default back handling runs.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            Intent intent;
            // Campus builds return to the room-status screen and all other builds return to the
            // main screen.
            if (AppConfig.APP_IS_CAMPUS) {
                intent = new Intent(this, NewRoomStatusActivity.class);
            } else {
                intent = new Intent(this, MainActivityV8.class);
            }
            startActivity(intent);
            finish();

            super.onBackPressed();
        }
    }


    public ImageView qrCodeImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText(getText(R.string.washboard_refill));
        initFrame(R.layout.qrcode_main);

        ButterKnife.bind(this);

        qrCodeImage = (ImageView) findViewById(R.id.ceshi_img);

        String user_id;
        String src;
        String email;
        user_id = AppConfig.USER_ID;
        src = AppConfig.SRC;
        // The "Email" entry below takes its value from USER_NAME, not from a separate email field.
        email = AppConfig.USER_NAME;

        if (!TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(src) && !TextUtils.isEmpty(email)) {
        }

        // If any exception is thrown in serializing, encoding or QR creation, it is printed and
        // the image view keeps no QR bitmap.
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("UserID", user_id);
            map.put("SRC", src);
            map.put("Email", email);
            // HashMap has no fixed iteration order, so the key order inside the JSON string is not
            // guaranteed.
            String data = JSON.toJSONString(map);
            String encode = Encrypt.encode(data);

            Bitmap icon = QRCodeUtil.createQRCode(encode);
            qrCodeImage.setImageBitmap(icon);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }


}
