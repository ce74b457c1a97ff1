/*
 * A popup that slides up from the bottom and shares content through the Umeng social SDK to QQ,
 * Qzone, WeChat or WeChat Moments. Callers fill in the content fields and the type string before
 * the user taps a platform. onClick shows a toast and calls toShare, which picks one of four share
 * methods by type. Each method builds the matching Umeng media, starts a ShareAction with logging
 * and toast callbacks, and dismisses the popup. The type defaults to Video, and an unmatched type
 * shares nothing and leaves the popup open.
 */
package com.draravik.JapaneseLearning.pop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.pop.BasePopup;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class SharePop extends BasePopup {
  private Activity mActivity;
  /**
   * Image URL read only by the NetImage path; if it is empty, that share stops with a toast.
   */
  private String shareImage = "";

  private String videoUrl = "";

  private String videoTitle = "";

  /**
   * Cover URL that serves as the thumbnail for both video and web shares.
   */
  private String videoCover = "";

  private String videoDes = "";

  /**
   * Chooses the path in toShare; it must be exactly NetImage, Video, WebUrl or Bitmap, and the
   * match is case-sensitive.
   */
  private String type = "Video";

  private String webUrl = "";

  /**
   * Read only by the Bitmap path; if it is null, that share stops with a toast.
   */
  private Bitmap shareBitmap;

  /**
   * The constructor requires a BasicsActivity, but keeps it as a plain Activity that serves as the
   * context for toasts, Umeng media and ShareAction.
   */
  public SharePop(BasicsActivity activity) {
    super(activity);
    mActivity = activity;

  }

  public void setWebUrl(String webUrl) {
    this.webUrl = webUrl;
  }

  public void setVideoDes(String videoDes) {
    this.videoDes = videoDes;
  }

  public void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }

  public void setVideoTitle(String videoTitle) {
    this.videoTitle = videoTitle;
  }

  public void setVideoCover(String videoCover) {
    this.videoCover = videoCover;
  }

  public void setShareImage(String shareImage) {
    this.shareImage = shareImage;
  }

  /**
   * Set this before a platform is tapped, because toShare reads the type at click time.
   */
  public void setType(String type) {
    this.type = type;
  }

  public void setShareBitmap(Bitmap shareBitmap) {
    this.shareBitmap = shareBitmap;
  }

  @Override
  public View onCreateContentView() {
    return createPopupById(R.layout.pop_share);
  }



  /**
   * Each platform branch shows a toast with the platform name and then shares. Only cancel
   * dismisses directly here; the share methods dismiss on their own, except when an image path
   * finds nothing to share.
   */
  @OnClick({R.id.ll_qq, R.id.ll_qq_space, R.id.ll_wechat, R.id.ll_wechat_space, R.id.tv_cancel})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_qq:
        ToastUtils.show(mActivity, "QQ分享");
        toShare(SHARE_MEDIA.QQ);
        break;
      case R.id.ll_qq_space:
        ToastUtils.show(mActivity, "QQ空间分享");
        toShare(SHARE_MEDIA.QZONE);
        break;
      case R.id.ll_wechat:
        ToastUtils.show(mActivity, "微信分享");
        toShare(SHARE_MEDIA.WEIXIN);
        break;
      case R.id.ll_wechat_space:
        ToastUtils.show(mActivity, "微信朋友圈分享");
        toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        break;
      case R.id.tv_cancel:
        dismiss();
        break;
      default:
        break;
    }
  }

  @Override
  protected Animation onCreateShowAnimation() {
    return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
  }

  @Override
  protected Animation onCreateDismissAnimation() {
    return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow();
  }

  // 友盟分享 网络图片
  private void shareNetImage(SHARE_MEDIA Platform) {
    if (!TextUtils.isEmpty(shareImage)) {
      // The main image and its thumbnail are two separate UMImage objects built from the same URL.
      UMImage image = new UMImage(mActivity, shareImage);//网络图片
      UMImage thumb = new UMImage(mActivity, shareImage);//网络图片
      // Scale compression and PNG output apply only to the main image, not to the thumbnail.
      image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
      image.compressFormat = Bitmap.CompressFormat.PNG;
      image.setThumb(thumb);

      // The SDK calls these methods later. Only a success shows a toast; errors and cancels are
      // just logged.
      new ShareAction(mActivity).withMedia(image).setPlatform(Platform).setCallback(new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
          ToastUtils.show(mActivity, "分享成功");
          LogUtils.e("wcj", "分享   结束");
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
          LogUtils.e("wcj", "分享   错误 " + shareMedia.getName() + "  wx  " + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
          LogUtils.e("wcj", "分享   取消");
        }
      }).share();
      // The popup closes as soon as the share is requested, not when a result comes back.
      dismiss();
    } else {
      ToastUtils.show(mActivity, "分享的图片加载失败");
    }
  }

  // 友盟分享 Bitmap
  private void shareBitmap(SHARE_MEDIA Platform) {
    if (shareBitmap != null) {
      // Same flow as the network image, except the UMImage wraps the in-memory bitmap and no
      // thumbnail is set.
      UMImage image = new UMImage(mActivity, shareBitmap);
      image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
      image.compressFormat = Bitmap.CompressFormat.PNG;

      new ShareAction(mActivity).withMedia(image).setPlatform(Platform).setCallback(new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
          ToastUtils.show(mActivity, "分享成功");
          LogUtils.e("wcj", "分享   结束");
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
          LogUtils.e("wcj", "分享   错误 " + shareMedia.getName() + "  wx  " + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
          LogUtils.e("wcj", "分享   取消");
        }
      }).share();
      dismiss();
    } else {
      ToastUtils.show(mActivity, "分享的图片加载失败");
    }
  }

  // 友盟分享带缩略图视频
  private void shareVideo(SHARE_MEDIA Platform) {
    // Unlike the image paths, this path never checks the URL or the cover for emptiness, so it
    // always goes on to share and dismiss.
    UMImage image = new UMImage(mActivity, videoCover);//网络图片
    UMVideo video = new UMVideo(videoUrl);
    video.setTitle(videoTitle);//视频的标题
    video.setThumb(image);//视频的缩略图
    LogUtils.e("wcj", "分享的视频地址   " + videoUrl + "    title " + videoTitle + "   thumb " + videoCover + "     des " + videoDes);
    video.setDescription(videoDes);//视频的描述

    new ShareAction(mActivity).withMedia(video).setPlatform(Platform).setCallback(new UMShareListener() {
      @Override
      public void onStart(SHARE_MEDIA shareMedia) {
        LogUtils.e("wcj", "分享   开始" + shareMedia.getName());
      }

      @Override
      public void onResult(SHARE_MEDIA shareMedia) {
        ToastUtils.show(mActivity, "分享成功");
        LogUtils.e("wcj", "分享   结束");
      }

      @Override
      public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        LogUtils.e("wcj", "分享   错误 " + shareMedia.getName() + "  wx  " + throwable.getMessage());
      }

      @Override
      public void onCancel(SHARE_MEDIA shareMedia) {
        LogUtils.e("wcj", "分享   取消");
      }
    }).share();
    dismiss();
  }

  // 友盟分享带缩略图链接
  private void shareWeb(SHARE_MEDIA Platform) {
    // The thumbnail is built even when videoCover is empty, but it is attached only when
    // videoCover is not empty.
    UMImage image = new UMImage(mActivity, videoCover);//网络图片
    UMWeb web = new UMWeb(webUrl);
    // The title is set here unconditionally and set again below only when it is not empty, so an
    // empty title still reaches the UMWeb.
    web.setTitle(videoTitle);//标题
    if (!TextUtils.isEmpty(videoCover)) {
      web.setThumb(image);
    }
    if (!TextUtils.isEmpty(videoDes)) {
      web.setDescription(videoDes);//描述
    }
    if (!TextUtils.isEmpty(videoTitle)) {
      web.setTitle(videoTitle);//标题
    }

    new ShareAction(mActivity).withMedia(web).setPlatform(Platform).setCallback(new UMShareListener() {
      @Override
      public void onStart(SHARE_MEDIA shareMedia) {
        LogUtils.e("wcj", "分享   开始" + shareMedia.getName());
      }

      @Override
      public void onResult(SHARE_MEDIA shareMedia) {
        ToastUtils.show(mActivity, "分享成功");
        LogUtils.e("wcj", "分享   结束");
      }

      @Override
      public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        LogUtils.e("wcj", "分享   错误 " + shareMedia.getName() + "  wx  " + throwable.getMessage());
      }

      @Override
      public void onCancel(SHARE_MEDIA shareMedia) {
        LogUtils.e("wcj", "分享   取消");
      }
    }).share();
    dismiss();
  }

  private void toShare(SHARE_MEDIA Platform) {
    // A switch on a String compares with equals, and a null type throws NullPointerException here.
    // For example, WebUrl with WEIXIN goes to shareWeb, while Web matches no case and nothing
    // happens.
    switch (type) {
      case "NetImage":
        shareNetImage(Platform);
        break;
      case "Video":
        shareVideo(Platform);
        break;
      case "WebUrl":
        shareWeb(Platform);
        break;
      case "Bitmap":
        shareBitmap(Platform);
        break;
    }
  }
}
