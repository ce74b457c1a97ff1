/*
 * Lets the user edit their avatar, nickname, signature and WeChat id, and saves them through
 * PersonInfoPresenter. initView fills the fields from the locally stored user and attaches
 * length-limit watchers. onCreate then asks the presenter for fresh data, which overwrites the
 * fields and sets headerUrl. A new avatar comes from the album or the camera, the camera only
 * after storage, camera and audio permissions are granted in turn, and is shown at once and
 * uploaded, with the returned URL kept in headerUrl. Tapping the right title sends all fields plus
 * headerUrl; on success the stored user is updated and posted on EventBus, and the page closes.
 */
package com.draravik.JapaneseLearning.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.UploadHeaderBean;
import com.draravik.JapaneseLearning.contract.PersonInfoContract;
import com.draravik.JapaneseLearning.pop.ChangeHeaderPop;
import com.draravik.JapaneseLearning.presenter.PersonInfoPresenter;
import com.draravik.JapaneseLearning.utils.ImageToFileUtils;
import com.draravik.JapaneseLearning.utils.PhotoSelectSingleUtile;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.GlideUtils;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.dialog.PictureCustomDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.util.KeyboardUtils;

/**
 * 编辑资料页面
 */
public class PersonInfoActivity extends BasicsMVPActivity<PersonInfoPresenter> implements PersonInfoContract.View, ChangeHeaderPop.onItemClickListener {

    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_info)
    EditText edtInfo;
    @BindView(R.id.edt_wechat)
    EditText edtWechat;

    /**
     * Created on the first avatar tap and reused on every later tap.
     */
    private ChangeHeaderPop changeHeaderPop;
    /**
     * Album selection handed to the picker and replaced by its result; it is cleared each time the
     * avatar row is tapped.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private String userId = "";
    /**
     * Holds the profile URL from getPersonInfoSuccess until a successful upload replaces it;
     * keepPersonInfo sends whatever it holds at that moment.
     */
    private String headerUrl = "";//头像路径
    private String beforName = "";//修改昵称前的文字
    private String afterName = "";//修改昵称后的文字
    private String beforeInfo = "";//修改签名前的文字
    private String afterInfo = "";//修改签名后的文字
    private String beforeWeChat = ""; //修改微信前的文字
    private String afterWeChat = "";//修改微信后的文字
    /**
     * Set when the user leaves for the app settings page, and read and cleared by the next
     * onResume.
     */
    protected boolean isEnterSetting;//是否进入了权限设置页面

    @Override
    public void initView() {
        initTitle("编辑资料", true);
        initRightTitle("完成");
        // Runs before initEditTextListener, so this first fill does not pass through the length
        // watchers, and stored text longer than the limits stays unchanged.
        initUserInfo();
        initEditTextListener();
    }

    private void initUserInfo() {
        UserInfo userInfo = UserUtil.getUserInfo(context);
        if (userInfo != null) {
            GlideUtils.loadImage(context, userInfo.getProfileUrl(), R.mipmap.ic_user_header_default, rivHeader);
            edtName.setText(userInfo.getNickname());
            // Moves the cursor to the end of the loaded text; the same follows each setText below.
            edtName.setSelection(edtName.getText().toString().length());
            edtInfo.setText(userInfo.getSignature());
            edtInfo.setSelection(edtInfo.getText().toString().length());
            edtWechat.setText(userInfo.getWX());
            edtWechat.setSelection(edtWechat.getText().toString().length());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = UserUtil.getUserId(context);
        // The fields, filled from the stored user in initView, are refreshed from the server
        // response in getPersonInfoSuccess.
        presenter.getPersonInfo(userId);
    }

    private void initEditTextListener() {
        // Each watcher records the text before and after an edit and enforces its limit only when
        // the edit made the text longer: 12 characters for the nickname, 24 for the signature, 20
        // for WeChat. Deletions and same-length replacements pass through untouched.
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforName = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                afterName = s.toString();
                if (beforName.length() < afterName.length()) {//说明是增加文字
                    // If the text was already over 12 before this insertion, for example 13
                    // characters loaded without checks, the insertion is undone by restoring the
                    // old text; the restore shortens the text, so the watcher then does nothing.
                    if (beforName.length() > 12) {
                        edtName.setText(beforName);
                        edtName.setSelection(edtName.getText().toString().length());
                    } else if (afterName.length() > 12) {
                        // An insertion that crosses the limit is cut to the first 12 characters:
                        // pasting 15 into a 3-character name gives 18, which becomes 12. The
                        // setText re-enters this watcher with 18 before and 12 after, a shrink, so
                        // the re-entry stops there.
                        edtName.setText(edtName.getText().toString().substring(0, 12));
                        edtName.setSelection(edtName.getText().toString().length());
                    }
                }
            }
        });
        edtInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeInfo = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                afterInfo = s.toString();
                if (beforeInfo.length() < afterInfo.length()) {//说明是增加文字
                    // Same two rules as the nickname, with the limit at 24 characters.
                    if (beforeInfo.length() > 24) {
                        edtInfo.setText(beforeInfo);
                        edtInfo.setSelection(edtInfo.getText().toString().length());
                    } else if (afterInfo.length() > 24) {
                        edtInfo.setText(edtInfo.getText().toString().substring(0, 24));
                        edtInfo.setSelection(edtInfo.getText().toString().length());
                    }
                }
            }
        });
        edtWechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeWeChat = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                afterWeChat = s.toString();
                if (beforeWeChat.length() < afterWeChat.length()) {//说明是增加文字
                    // Same two rules again, with the limit at 20 characters.
                    if (beforeWeChat.length() > 20) {
                        edtWechat.setText(beforeWeChat);
                        edtWechat.setSelection(edtWechat.getText().toString().length());
                    } else if (afterWeChat.length() > 20) {
                        edtWechat.setText(edtWechat.getText().toString().substring(0, 20));
                        edtWechat.setSelection(edtWechat.getText().toString().length());
                    }
                }
            }
        });
    }

    @Override
    protected PersonInfoPresenter initPresenter() {
        return new PersonInfoPresenter(context);
    }

    @OnClick({R.id.rl_change_header, R.id.right_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_title://完成
                keepPersonInfo();
                break;
            case R.id.rl_change_header://选择头像弹框
                // The keyboard is closed before the popup opens from the bottom.
                KeyboardUtils.close(context);
                if (mSelectList != null) {
                    mSelectList.clear();
                }
                if (changeHeaderPop == null) {
                    changeHeaderPop = new ChangeHeaderPop(context);
                    changeHeaderPop.setPopupGravity(Gravity.BOTTOM);
                    changeHeaderPop.setOnItemClickListener(this);
                }
                // Keeps a second tap from reopening a popup that is already on screen.
                if (!changeHeaderPop.isShowing()) {
                    changeHeaderPop.showPopupWindow();
                }
                break;
        }
    }

    /**
     * 保存用户信息
     */
    private void keepPersonInfo() {
        // Only the nickname is required; an empty signature or WeChat is sent as an empty string.
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            ToastUtils.show(context, "请输入昵称");
            return;
        }
        // headerUrl goes out as it stands now: the loaded profile URL, or the uploaded one if an
        // upload has already succeeded.
        presenter.changePersonInfo(userId, headerUrl, edtInfo.getText().toString(), edtName.getText().toString(), edtWechat.getText().toString());
    }

    @Override
    public void chooseHeaderBack(int chooseType) {
        // chooseType 0 takes a photo, 1 picks one from the album and 3 opens the large avatar
        // view; any other value does nothing.
        switch (chooseType) {
            case 0:
                //拍照  需要存储权限 需要请求麦克风、拍照权限
                boolean hasStoragePermission = (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE));
                // Permissions are checked one step at a time: storage, then camera, then audio.
                // The first missing one is requested, and the chain resumes in
                // onRequestPermissionsResult; only with all three held does the camera open with
                // request code 1001.
                if (!hasStoragePermission) {
                    PermissionChecker.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE);
                } else {
                    if (!PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)) {
                        PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PictureConfig.APPLY_CAMERA_PERMISSIONS_CODE);
                    } else {
                        boolean isRecordAudio = PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                        if (!isRecordAudio) {
                            PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, PictureConfig.APPLY_RECORD_AUDIO_PERMISSIONS_CODE);
                        } else {
                            PhotoSelectSingleUtile.cameraPhoto(context, 1001);
                        }
                    }
                }
                break;
            case 1:
                //选择本地相册照片
                PhotoSelectSingleUtile.selectSinglePhoto(context, mSelectList, 1000);
                break;
            case 3:
                //查看大头像
                Bundle bundle = new Bundle();
                // The viewer gets headerUrl, so until an upload succeeds it shows the previous
                // avatar URL, not a just-picked local image.
                bundle.putString("headerUrl", headerUrl);
                MyApplication.openActivity(context, CheckBigHeaderActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Continues the chain begun in chooseHeaderBack. Only grantResults[0] is read, so for the
        // two-permission storage request the first entry alone decides.
        switch (requestCode) {
            case PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE:  //读写权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PictureConfig.APPLY_CAMERA_PERMISSIONS_CODE);
                } else {
                    // A denial at any step opens the dialog that offers the app settings page.
                    showPermissionsDialog(true, getString(R.string.picture_jurisdiction));
                }
                break;
            case PictureConfig.APPLY_CAMERA_PERMISSIONS_CODE://相机权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //有权限
                    boolean isRecordAudio = PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                    // With the camera granted, audio is the last step; if audio is already held
                    // the camera opens at once.
                    if (!isRecordAudio) {
                        PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, PictureConfig.APPLY_RECORD_AUDIO_PERMISSIONS_CODE);
                    } else {
                        PhotoSelectSingleUtile.cameraPhoto(context, 1001);
                    }
                } else {
                    //拒绝
                    showPermissionsDialog(true, getString(R.string.picture_camera));
                }
                break;
            case PictureConfig.APPLY_RECORD_AUDIO_PERMISSIONS_CODE://录音权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoSelectSingleUtile.cameraPhoto(context, 1001);
                } else {
                    // 拒绝
                    showPermissionsDialog(false, getString(R.string.picture_audio));
                }
                break;
        }
    }

    /**
     * Shows a dialog that the back key and outside taps cannot close. Cancel only dismisses it.
     * The settings button dismisses it, opens this app's system details page and sets
     * isEnterSetting, so that onResume checks again when the user returns.
     */
    private void showPermissionsDialog(final boolean isCamera, String content) {
        if (isFinishing()) {
            return;
        }
        final PictureCustomDialog dialog = new PictureCustomDialog(context, R.layout.picture_wind_base_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Button btn_commit = dialog.findViewById(R.id.btn_commit);
        btn_commit.setText(getString(R.string.picture_go_setting));
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tvTitle.setText(getString(R.string.picture_prompt));
        tv_content.setText(content);
        btn_cancel.setOnClickListener(view -> {
            if (!isFinishing()) {
                dialog.dismiss();
            }
        });
        btn_commit.setOnClickListener(view -> {
            if (!isFinishing()) {
                dialog.dismiss();
            }
            PermissionChecker.launchAppDetailsSettings(context);
            isEnterSetting = true;
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs once after a return from settings. It walks the storage, camera and audio chain
        // again, shows the dialog for the first permission still missing, or opens the camera when
        // all are held. The flag is cleared either way, and a new dialog can set it again.
        if (isEnterSetting) {
            boolean hasStoragePermission = (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE));
            if (!hasStoragePermission) {
                showPermissionsDialog(false, getString(R.string.picture_jurisdiction));
            } else {
                if (!PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)) {
                    showPermissionsDialog(false, getString(R.string.picture_camera));
                } else {
                    boolean isRecordAudio = PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                    if (!isRecordAudio) {
                        showPermissionsDialog(false, getString(R.string.picture_audio));
                    } else {
                        PhotoSelectSingleUtile.cameraPhoto(context, 1001);
                    }
                }
            }
            isEnterSetting = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and captures are ignored; results with other request codes fall through
        // the switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:     //本地相册返回
                    // The album result replaces mSelectList; an empty result changes nothing on
                    // screen and uploads nothing.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList.size() > 0) {
                        if (mSelectList.get(0).getPath().contains("content://")) {
                            Uri uri = Uri.parse(mSelectList.get(0).getPath());
                            mSelectList.get(0).setPath(PhotoSelectSingleUtile.getFilePathByUri(uri, context));
                        }
                        //设置头像
                        GlideUtils.loadImage(context, MyApplication.selectPhotoShow(context, mSelectList.get(0)), R.mipmap.ic_user_header_default, rivHeader);
                        //上传头像
                        String path = MyApplication.selectPhotoShow(context, mSelectList.get(0));
                        if (path.contains("content://")) {
                            path = PhotoSelectSingleUtile.getFilePathByUri(Uri.parse(path), context);
                        }
                        // The upload answers through uploadHeaderSuccess or uploadHeaderFail, and
                        // only success changes headerUrl.
                        presenter.uploadHeader(ImageToFileUtils.toFile(path));
                    }
                    break;
                case 1001:     //调用相机返回
                    // Same handling as the album branch, but the camera result stays in a local
                    // list and mSelectList keeps its contents.
                    List<LocalMedia> selectedInfoList = PictureSelector.obtainMultipleResult(data);
                    if (selectedInfoList.size() > 0) {
                        if (selectedInfoList.get(0).getPath().contains("content://")) {
                            Uri uri = Uri.parse(selectedInfoList.get(0).getPath());
                            selectedInfoList.get(0).setPath(PhotoSelectSingleUtile.getFilePathByUri(uri, context));
                        }
                        //设置头像
                        GlideUtils.loadImage(context, MyApplication.selectPhotoShow(context, selectedInfoList.get(0)), R.mipmap.ic_user_header_default, rivHeader);
                        //上传头像
                        String path = MyApplication.selectPhotoShow(context, selectedInfoList.get(0));
                        if (path.contains("content://")) {
                            path = PhotoSelectSingleUtile.getFilePathByUri(Uri.parse(path), context);
                        }
                        presenter.uploadHeader(ImageToFileUtils.toFile(path));
                    }
                    break;
            }
        }
    }

    @Override
    public void uploadHeaderSuccess(UploadHeaderBean uploadHeaderBean) {
        // A null result keeps the previous headerUrl; the picture cache is cleared on success and
        // on failure alike.
        if (uploadHeaderBean != null) {
            //上传头像成功后再点击完成上传到后台
            LogUtils.e("dev", "上传头像的url  " + uploadHeaderBean.getFileUrl());
            headerUrl = uploadHeaderBean.getFileUrl();
        }
        clearPictureCache();
    }

    private void clearPictureCache() {
        // The cache folders are deleted only while both storage permissions are held; otherwise
        // the files stay.
        boolean isHasPermission = (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        if (isHasPermission) {
            PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());  //清理缓存压缩文件夹
            PictureFileUtils.deleteAllCacheDirFile(this);  //清理缓存裁剪、压缩、Luban等缓存文件夹
        }
    }

    @Override
    public void uploadHeaderFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
        clearPictureCache();
    }

    @Override
    public void getPersonInfoSuccess(UserInfo userInfo) {
        //获取用户信息成功，重新设置信息
        if (userInfo != null) {
            // Unlike initUserInfo, this runs with the watchers attached, so each setText counts as
            // an edit: a server nickname longer than the current text and over 12 characters is
            // cut to 12, and the same holds at 24 and 20.
            GlideUtils.loadImage(context, userInfo.getProfileUrl(), R.mipmap.ic_user_header_default, rivHeader);
            edtName.setText(userInfo.getNickname());
            edtName.setSelection(edtName.getText().toString().length());
            edtInfo.setText(userInfo.getSignature());
            edtInfo.setSelection(edtInfo.getText().toString().length());
            edtWechat.setText(userInfo.getWX());
            edtWechat.setSelection(edtWechat.getText().toString().length());
            // From here headerUrl holds the server's avatar URL until an upload replaces it.
            headerUrl = userInfo.getProfileUrl();
        }
    }

    @Override
    public void getPersonInfoFail(String errorMsg) {
        // On failure the fields keep the locally stored values that initView put in.
        ToastUtils.show(context, errorMsg);
    }

    @Override
    public void changePersonInfoSuccess() {
        //修改用户信息成功
        UserInfo userInfo = UserUtil.getUserInfo(context);
        // The stored user takes the values just sent, including headerUrl, and is saved back. It
        // is then posted on EventBus so subscribers can refresh, and the page closes.
        userInfo.setNickname(edtName.getText().toString());
        userInfo.setProfileUrl(headerUrl);
        userInfo.setSignature(edtInfo.getText().toString());
        userInfo.setWX(edtWechat.getText().toString());
        UserUtil.setUserInfo(context, userInfo);
        EventBus.getDefault().post(userInfo);
        finish();
    }

    @Override
    public void changePersonInfoFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }
}
