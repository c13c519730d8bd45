/*
 * Shows a QR code for the app's download link, and shares the app when the text view is tapped.
 * initView reads the download URL from the cached login config, falling back to the app name, and
 * encodes it with ZXing into a 120 dp square bitmap for the image view. shareApp reads the same
 * config key with an empty default and picks the share call with or without a URL to match.
 */
package com.ralrevel.sjdt.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.databinding.ActivityFxBinding;
import com.ralrevel.sjdt.util.ShareUtil;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.util.PublicUtil;

import java.util.HashMap;

public class FxActivity extends BaseActivity<ActivityFxBinding> implements View.OnClickListener {

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_fx;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    protected void initView() {
        setTitle("分享应用");
        viewBinding.textView.setOnClickListener(this);
        ImageView qrCode = viewBinding.imageView;
        // With no configured URL, the QR code encodes the app name instead, while shareApp in that
        // case shares without a URL.
        String downApkPath = CacheUtils.getLoginData().getConfig("app_download_url", PublicUtil.getAppName(this));
        Bitmap bitmap = null;
        int codeWidth = SmartUtil.dp2px(120);
        int codeHeight = SmartUtil.dp2px(120);
        try {
            HashMap<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);// 二维码的纠错级别为H
            hints.put(EncodeHintType.MARGIN, 1);// 设置二维码边框
            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = null;
            try {
                // An encoding failure is logged and leaves bitMatrix null.
                bitMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(downApkPath, BarcodeFormat.QR_CODE, codeWidth, codeHeight,
                        hints);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            // A row-major ARGB buffer where pixel (x, y) sits at y * codeWidth + x; with a width
            // of 360 px, (5, 2) is index 725. If encoding failed, every entry stays 0, which is
            // fully transparent, so the image shows a blank square.
            int[] pixels = new int[codeWidth * codeHeight];
            if (bitMatrix != null) {
                for (int y = 0; y < codeHeight; y++) {
                    for (int x = 0; x < codeWidth; x++) {
                        if (bitMatrix.get(x, y)) {
                            // Set modules become opaque black and all others opaque white.
                            pixels[y * codeWidth + x] = 0xff000000;
                        } else {
                            pixels[y * codeWidth + x] = 0xffffffff;
                        }
                    }
                }
            }
            bitmap = Bitmap.createBitmap(codeWidth, codeHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, codeWidth, 0, 0, codeWidth, codeHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If creating the bitmap threw, bitmap is still null here and the image view is cleared.
        qrCode.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.textView) {
            shareApp();
        }
    }

    private void shareApp() {
        // The default is empty here, so a missing URL takes the shareWithoutUrl branch.
        String downApkPath = CacheUtils.getLoginData().getConfig("app_download_url", "");
        if (TextUtils.isEmpty(downApkPath)) {
            ShareUtil.shareWithoutUrl(this);
        } else {
            ShareUtil.shareWithUrl(this);
        }
    }
}
