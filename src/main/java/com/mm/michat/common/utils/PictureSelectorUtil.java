package com.mm.michat.common.utils;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.ugc.videorecord.TCVideoRecordActivity;
import com.mm.michat.R;

/**
 * Wrappers that open PictureSelector or the video recorder; results arrive in the activity's
 * onActivityResult.
 */
public class PictureSelectorUtil {

    /**
     * 图片选择器
     *
     * @param activity      activity
     * @param maxSelectNum  图片选择最大数量
     * @param selectionMode 多选或单选
     * @param isPreview     是否预览
     * @param compressMode  压缩模式
     * @param requestCode   请求code
     */
    public static void selectPicture(Activity activity, int maxSelectNum,
                                     @PictureConfig.SelectionMode int selectionMode,
                                     boolean isPreview, @PictureConfig.CompressMode int compressMode, int requestCode) {
        // A requestCode of zero or less becomes PictureConfig.CHOOSE_REQUEST, so callers passing 0
        // must match that code in onActivityResult. Compression is off here whatever compressMode
        // is passed.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(selectionMode)//PictureConfig.MULTIPLE 多选 or PictureConfig.SINGLE 单选
                .previewImage(isPreview)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .compressGrade(3)// luban压缩档次，默认3档 Luban.FIRST_GEAR、Luban.CUSTOM_GEAR
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)//是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .compressMode(compressMode)//系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);//结果回调onActivityResult code
    }

    /**
     * 图片选择器(举报动态)
     *
     * @param activity
     * @param requestCode
     */
    public static void selectAccusationPicture(Activity activity, int requestCode) {
        // One gallery image with no camera button; maxSelectNum is left at the library's default.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)// 每行显示个数 int
                .compress(true)// 是否压缩 true or false
                .compressGrade(3)// luban压缩档次，默认3档 Luban.FIRST_GEAR、Luban.CUSTOM_GEAR
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE 多选 or PictureConfig.SINGLE 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .compressMode(1)//系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);//结果回调onActivityResult code
    }


    /**
     * 头像头片选择器
     *
     * @param activity
     */
    public static void selectHeadPho(Activity activity, int requestCode) {
        // One image, cropped to a 1:1 square before it is returned.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)// 每行显示个数 int
                .compress(true)// 是否压缩 true or false
                .compressGrade(3)// luban压缩档次，默认3档 Luban.FIRST_GEAR、Luban.CUSTOM_GEAR
                .enableCrop(true)//是否裁剪 true or false
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE 多选 or PictureConfig.SINGLE 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .compressMode(1)//系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);//结果回调onActivityResult code
    }

    /**
     * 头像拍照
     *
     * @param activity
     */
    public static void selectcheckheadPho(Activity activity, int requestCode) {
        // Opens the camera directly instead of the gallery, then applies the same square crop with
        // frame and grid shown.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)// 每行显示个数 int
                .compress(true)// 是否压缩 true or false
                .compressGrade(3)// luban压缩档次，默认3档 Luban.FIRST_GEAR、Luban.CUSTOM_GEAR
                .enableCrop(true)//是否裁剪 true or false
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE 多选 or PictureConfig.SINGLE 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .compressMode(1)//系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);//结果回调onActivityResult code
    }

    /**
     * 头像视频选择器
     *
     * @param activity
     */
    public static void selectHeadvideo(Activity activity, int requestCode) {
        // One video. The list shows only clips up to 60 seconds (60 * 1), and recording is capped
        // at 60 seconds.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE 多选 or PictureConfig.SINGLE 单选
                .previewVideo(true)// 是否可预览视频 true or false
                .compressGrade(3)// luban压缩档次，默认3档 Luban.FIRST_GEAR、Luban.CUSTOM_GEAR
                .isCamera(true)// 是否显示拍照按钮 true or false
                .compress(true)// 是否压缩 true or false
                .compressMode(1)//系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .cropCompressQuality(90)// 裁剪压缩质量 默认100 int
                .videoQuality(1)//视频质量 0 or 1 int
                .videoSecond(60 * 1)//显示多少秒以内的视频or音频也可适用 int
                .recordVideoSecond(60)//视频录制 int
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);//结果回调onActivityResult code
    }

    /**
     * 动态图片选择器
     *
     * @param activity
     * @param maxSelectNum 最大选择图片张数 int
     * @param requestCode  请求code
     */
    public static void selectPictureForTrends(Activity activity, int maxSelectNum, int requestCode) {
        // Up to maxSelectNum images, at least one. Cropping is off, so the crop frame and grid
        // settings have no effect unless enableCrop is turned on.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)//PictureConfig.MULTIPLE 多选 or PictureConfig.SINGLE 单选
                .previewImage(true)// 是否可预览图片 true or false
                .compressGrade(3)// luban压缩档次，默认3档 Luban.FIRST_GEAR、Luban.CUSTOM_GEAR
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)//是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressMode(1)//系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);//结果回调onActivityResult code
    }

    /**
     * 动态视频选择器
     *
     * @param activity
     */
    public static void selectVideoForTrends(Activity activity, int requestCode) {
        // One video, listed only when 60 seconds or shorter, matching the 60000 ms cap of
        // selectVideoShootingForTrends.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE 多选 or PictureConfig.SINGLE 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .videoSecond(60)//显示多少秒以内的视频or音频也可适用 int
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);//结果回调onActivityResult code
    }

    /**
     * 聊天短视频选择器
     *
     * @param activity
     */
    public static void selectVideoForChat(Activity activity, int requestCode) {
        // Multiple-select mode capped at one, so at most one video returns. The 30-second filter
        // matches the 30000 ms cap of selectVideoShootingForChat.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)//PictureConfig.MULTIPLE 多选 or PictureConfig.SINGLE 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .videoSecond(30)//显示多少秒以内的视频or音频也可适用 int
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);//结果回调onActivityResult code
    }

    /**
     * 相册照片选择器
     *
     * @param activity
     */
    public static void selectPictureForPhoalbum(Activity activity, int requestCode) {
        // Up to 9 images per call.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)//PictureConfig.MULTIPLE 多选 or PictureConfig.SINGLE 单选
                .previewImage(true)// 是否可预览图片 true or false
                .compressGrade(3)// luban压缩档次，默认3档 Luban.FIRST_GEAR、Luban.CUSTOM_GEAR
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)//是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressMode(1)//系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);//结果回调onActivityResult code
    }

    /**
     * 动态视频拍摄
     *
     * @param activity
     */
    public static void selectVideoShootingForTrends(Activity activity, int requestCode) {
        // Unlike the selector methods, requestCode is passed unchanged; Android delivers no result
        // for a negative value.
        Intent intent = new Intent(activity, TCVideoRecordActivity.class);
        // Durations are in milliseconds: 15 * 1000 = 15000 (15 s) minimum and 60 * 1000 = 60000
        // (60 s) maximum. Keys must match what TCVideoRecordActivity reads, spelling included.
        intent.putExtra("record_config_min_duration", 15 * 1000);
        intent.putExtra("record_config_max_duration", 60 * 1000);
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_resolution", 0);
        intent.putExtra("record_config_bite_rate", 800);
        intent.putExtra("record_config_fps", 20);
        intent.putExtra("record_config_gop", 10);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 聊天视频拍摄
     *
     * @param activity
     */
    public static void selectVideoShootingForChat(Activity activity, int requestCode) {
        // Same recorder settings as selectVideoShootingForTrends except duration, with the same
        // unchanged requestCode.
        Intent intent = new Intent(activity, TCVideoRecordActivity.class);
        // 5 * 1000 = 5000 ms (5 s) minimum, 30 * 1000 = 30000 ms (30 s) maximum.
        intent.putExtra("record_config_min_duration", 5 * 1000);
        intent.putExtra("record_config_max_duration", 30 * 1000);
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_resolution", 0);
        intent.putExtra("record_config_bite_rate", 800);
        intent.putExtra("record_config_fps", 20);
        intent.putExtra("record_config_gop", 10);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 聊天从相册选择图片
     *
     * @param activity
     */
    public static void selectPictureForChat(Activity activity, int requestCode) {
        // Single gallery image with no camera button; TakePictureForChat covers the camera.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE 多选 or PictureConfig.SINGLE 单选
                .previewImage(true)// 是否可预览图片 true or false
                .compressGrade(3)// luban压缩档次，默认3档 Luban.FIRST_GEAR、Luban.CUSTOM_GEAR
                .isCamera(false)// 是否显示拍照按钮 true or false
                .enableCrop(false)//是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressMode(1)//系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);//结果回调onActivityResult code
    }

    /**
     * 聊天拍照
     *
     * @param activity
     */
    public static void TakePictureForChat(Activity activity, int requestCode) {
        // Opens the camera directly rather than the gallery, with the same single-image
        // compression as selectPictureForChat.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE 多选 or PictureConfig.SINGLE 单选
                .previewImage(true)// 是否可预览图片 true or false
                .compressGrade(3)// luban压缩档次，默认3档 Luban.FIRST_GEAR、Luban.CUSTOM_GEAR
                .isCamera(false)// 是否显示拍照按钮 true or false
                .enableCrop(false)//是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressMode(1)//系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);//结果回调onActivityResult code
    }
}
