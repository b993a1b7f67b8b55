package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.CommonContract;

import java.io.File;

/**
 * Picture-source dialog result: status 0 opens the camera, 1 the gallery, 2 cancels. Each of these
 * dismisses and clears picDialog.
 */
class SelectZhichengPicActivity$2 implements IRespCallBack {
  final SelectZhichengPicActivity activity;

  SelectZhichengPicActivity$2(SelectZhichengPicActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onResponse(int status, Object... data) {
    if (status == 0) {
      // The timestamp keeps captures distinct, as "<millis>_yihu.jpg". The activity rebuilds the
      // path from this name.
      activity.cameraFileName = System.currentTimeMillis() + "_yihu.jpg";
      File cameraFile = new File(CommonContract.IMAGE_DIR, activity.cameraFileName);
      // Parent folders are created so the camera app can write to EXTRA_OUTPUT.
      if (!cameraFile.exists()) {
        cameraFile.getParentFile().mkdirs();
      }
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      intent.putExtra(MediaStore.EXTRA_OUTPUT,
              Uri.fromFile(cameraFile));
      intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
      activity.startActivityForResult(intent, 100);
      activity.picDialog.dismiss();
      activity.picDialog = null;
    } else if (status == 1) {
      Intent intent = new Intent(Intent.ACTION_PICK,
              MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      activity.startActivityForResult(intent, 101);
      activity.picDialog.dismiss();
      activity.picDialog = null;
    } else if (status == 2) {
      activity.picDialog.dismiss();
      activity.picDialog = null;
    }
    return true;
  }
}
