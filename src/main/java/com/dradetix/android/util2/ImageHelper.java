/*
 * Image helpers for the app: QR codes with an optional centred logo, picture loading through
 * GlideApp, and a pick-then-crop flow. requestPermissionAndPick asks a BaseActivity for storage
 * and camera permissions, then opens Matisse with a request code. The default code 100 is the one
 * getSelectedImages and getSelectedImageUris accept. startCrop launches UCrop with
 * UCrop.REQUEST_CROP, and getCropImage reads the path back from the matching activity result.
 * Every helper is static and keeps no state of its own.
 */
package com.dradetix.android.util2;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.antvillage.android.R;
import com.dradetix.android.app.glide.GlideApp;
import com.dradetix.android.app.glide.GlideRequest;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Hashtable;
import java.util.List;

/**
 * @Description 图片辅助类
 */
public class ImageHelper {
    /** 默认的二维码图片格式：白色背景的黑色二维码 */
    public static Bitmap createQrCode(String content, int size, Bitmap centerBitmap) {
        // Black modules on a white background; a null centerBitmap gives a plain code.
        return createColoredQrCode(content, size, centerBitmap, Color.BLACK);
    }

    /** 自定义颜色的二维码图片 */
    public static Bitmap createColoredQrCode(String content, int size, Bitmap centerBitmap, int color) {
        // Null or empty content gives null instead of a bitmap.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        try {
            // The logo is shrunk to fit within a fifth of the code's side, keeping its aspect
            // ratio.
            centerBitmap = scaleBitmap(centerBitmap, size, size);

            //设置中间小图的位置信息
            int mx, my;
            int mw, mh;
            if (centerBitmap != null) {
                mw = centerBitmap.getWidth();
                mh = centerBitmap.getHeight();
                // Centres the logo: with size 500 and a 100x50 logo, mx is 200 and my is 225.
                mx = (size - mw) / 2;
                my = (size - mh) / 2;
            } else {
                // Without a logo the rectangle has zero size and never matches, so every pixel
                // comes from the matrix.
                mx = my = size / 2;
                mw = mh = 0;
            }

            // step1: 获取基础的二维码信息
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            // 设置二维码文字编码
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //设置高度容错，防止中央有图片看不出来的情况
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 空白边距
            hst.put(EncodeHintType.MARGIN, 0);

            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            // The matrix is requested at size by size, so its coordinates map one to one onto the
            // output pixels.
            BitMatrix matrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, size, size, hst);

            // step2: 计算好颜色分布
            int matrixColor = color;
            int backgroundColor = Color.WHITE;
            // Row-major buffer: pixel (x, y) sits at index y * size + x, the layout setPixels
            // reads with stride size.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels inside the logo's rectangle come from the logo, offset by its
                    // top-left corner.
                    if (centerBitmap != null && x >= mx && x < mx + mw && y >= my && y < my + mh) {
                        //设置中间小图所有像素点
                        int pixel = centerBitmap.getPixel(x - mx, y - my);
                        // Only a value of exactly 0, fully transparent black, lets the code show
                        // through. Any other pixel, even a partly transparent one, is drawn as it
                        // is.
                        if (pixel == 0) {
                            //如果小图黑色透明，绘制二维码原色
                            if (matrix.get(x, y)) {
                                pixel = matrixColor;
                            } else {
                                pixel = backgroundColor;
                            }
                        }
                        pixels[y * size + x] = pixel;
                    } else {
                        // Outside the logo, a set module takes the chosen colour and an unset one
                        // takes white.
                        if (matrix.get(x, y)) {
                            pixels[y * size + x] = matrixColor;
                        } else {
                            pixels[y * size + x] = backgroundColor;
                        }
                    }
                }
            }

            // step3: 灵魂步骤，像素填充成一幅图片
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, size, 0, 0, size, size);
            return result;
        } catch (Exception e) {
            // Any exception from encoding or bitmap work is printed, and null is returned.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Loads url into Glide's file cache and emits the resulting file. Nothing runs until
     * subscription. The blocking submit().get() runs on the io scheduler and the file arrives on
     * the main thread, while a failed load reaches onError.
     */
    public static Observable<File> downloadFile(Context context, String url) {
        return Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(uri -> GlideApp.with(context).asFile().load(url).submit().get())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static String getFileUrl(int fileId) {
        // Appends the numeric id to a fixed base path.
        return "http://files.example/api/v2/files/" + fileId;
    }

    /**
     * 按照实际内容，自动选择缩放比例，适合二维码缩放使用哦
     * @param bmp 原始图片
     * @param width 展示宽
     * @param height 展示高
     * @return 缩放后的图片
     */
    private static Bitmap scaleBitmap(Bitmap bmp, int width, int height) {
        if (bmp == null) {
            return null;
        }

        Matrix matrix = new Matrix();

        //除以 5，是使添加的内容不占满整个区域
        float ratioW= (width * 1.0f / 5) / bmp.getWidth();
        float ratioH = (height * 1.0f / 5) / bmp.getHeight();

        // The smaller ratio is used for both axes to keep the aspect ratio. A 200x100 logo in a
        // 500 code gives ratios 0.5 and 1, so it becomes 100x50.
        matrix.postScale(Math.min(ratioW, ratioH), Math.min(ratioW, ratioH));
        // filter true smooths the scaled pixels.
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
    }

    /**
     * 加载网络图片
     * @param imageView 展示图片控件
     * @param url 网络url地址
     */
    public static void loadImage(ImageView imageView, String url) {
        // Shows the placeholder drawable while the url loads.
        GlideApp.with(imageView).load(url).placeholder(R.drawable.data_img_placeholder).into(imageView);
    }

    @SuppressLint("CheckResult")
    public static void loadAvatarWithStrategy(ImageView imageView, String url, DiskCacheStrategy cacheStrategy) {
        GlideRequest<Drawable> dr = GlideApp.with(imageView)
                .load(url)
                .placeholder(R.drawable.data_img_placeholder)
                .diskCacheStrategy(cacheStrategy);//添加缓存

        // With NONE the memory cache is skipped too, so the image is loaded afresh every time.
        if (cacheStrategy == DiskCacheStrategy.NONE) {
            dr.skipMemoryCache(true);
        }

        dr.into(imageView);
    }

    public static void loadThumbnail(ImageView imageView, String url) {
        // Crops the image to fill the view, with no placeholder.
        GlideApp.with(imageView).load(url).centerCrop().into(imageView);
    }

    /**
     * 加载本地图片资源
     */
    public static void loadResourceImage(ImageView imageView, int resId) {
        // dontAnimate shows the resource at once, without a fade-in.
        GlideApp.with(imageView).load(resId).dontAnimate().into(imageView);
    }

    /**
     * 加载网络图片
     * @param imageView 展示图片控件
     * @param url 网络url地址
     */
    public static void loadImageFull(ImageView imageView, String url) {
        GlideApp.with(imageView).load(url).placeholder(R.drawable.data_img_placeholder).into(imageView);
    }

    /** 获取裁剪后的图片路径 */
    public static String getCropImage(int requestCode, int resultCode, Intent data) {
        // Returns null unless this is a successful UCrop result that carries an output Uri.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                return resultUri.getPath();
            }
        }
        return null;
    }

    /** 获取用户选择的图片 */
    public static List<String> getSelectedImages(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 100 is accepted, the code pickImage uses, so results sent by
        // pickImageForResult under other codes return null here.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            return Matisse.obtainPathResult(data);
        }

        return null;
    }

    public static List<Uri> getSelectedImageUris(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // Same check as getSelectedImages, but returns content Uris rather than paths.
            return Matisse.obtainResult(data);
        }

        return null;
    }

    public static void startCrop(Activity activity, String uri) {
        File source = new File(uri);
        // The output name is fixed, so each crop overwrites the previous file in the cache
        // directory.
        File dest = new File(FileUtils.getCacheDir(activity, true), "crop_img." + "jpg");

        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(Color.BLACK);

        UCrop uCrop = UCrop.of(Uri.fromFile(source), Uri.fromFile(dest));
        // Square crop, scaled down to at most 500 by 500 pixels.
        uCrop.withAspectRatio(1, 1);
        uCrop.withMaxResultSize(500, 500);
        uCrop.withOptions(options);
        // The result comes back to the activity's onActivityResult under UCrop.REQUEST_CROP, where
        // getCropImage reads it.
        uCrop.start(activity, UCrop.REQUEST_CROP);
    }

    /** 从系统图片中选择图片 */
    public static void pickImage(Activity activity, Fragment fragment) {
        // Picks one image under request code 100, images only.
        pickImageForResult(activity, fragment, 100, 1);
    }

    public static void pickImageForResult(Activity activity, Fragment fragment, int requestCode, int maxSelectable) {
        requestPermissionAndPick(activity, fragment, requestCode, maxSelectable, true);
    }

    /** 申请权限后打开选择页面 */
    public static void requestPermissionAndPick(Activity activity, Fragment fragment, int requestCode, int maxSelectable, boolean pickImageOnly) {
        // Anything other than a BaseActivity gets no permission request and no picker.
        if (activity instanceof BaseActivity) {
            final BaseActivity baseActivity = (BaseActivity) activity;
            // Creates the permission helper on first use.
            if (baseActivity.getRxPermissions() == null) {
                baseActivity.initRxPermissions();
            }

            String[] permissions;
            // Image picking asks for storage and camera; the mixed picker also asks for audio.
            if (pickImageOnly) {
                permissions = new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA};
            } else {
                //视频需要录音权限
                permissions = new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA, permission.RECORD_AUDIO};
            }

            // onSuccess receives one Boolean for the whole set, so the picker opens only when
            // every listed permission is granted.
            baseActivity.getRxPermissions().request(permissions)
                    .subscribe(new BaseResultSubscriber<Boolean>((BaseView) activity) {
                        @Override
                        protected void onSuccess(Boolean granted) {
                            if (granted) {
                                // Starting from the fragment sends the result to the fragment's
                                // onActivityResult; otherwise the activity receives it.
                                if (fragment != null) {
                                    // The camera entry saves its photos through the given
                                    // FileProvider authority, and maxSelectable caps how many
                                    // items can be chosen.
                                    Matisse.from(fragment)
                                            .choose(pickImageOnly ? MimeType.ofImage() : MimeType.ofAll())
                                            .showSingleMediaType(pickImageOnly)
                                            .captureStrategy(new CaptureStrategy(false, "com.antvillage.android.FileProvider"))
                                            .theme(R.style.LightMatisse)
                                            .maxSelectable(maxSelectable)
                                            .capture(true)
                                            .countable(false)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideEngine())
                                            .forResult(requestCode);
                                } else {
                                    Matisse.from(activity)
                                            .choose(pickImageOnly ? MimeType.ofImage() : MimeType.ofAll())
                                            .showSingleMediaType(pickImageOnly)
                                            .captureStrategy(new CaptureStrategy(false, "com.antvillage.android.FileProvider"))
                                            .theme(R.style.LightMatisse)
                                            .maxSelectable(maxSelectable)
                                            .capture(true)
                                            .countable(false)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideEngine())
                                            .forResult(requestCode);
                                }
                            } else {
                                // When permission is denied, only a toast is shown and nothing
                                // opens.
                                ToastUtils.showToast("请打开读写存储的权限！");
                            }
                        }
                    });
        }
    }
}
