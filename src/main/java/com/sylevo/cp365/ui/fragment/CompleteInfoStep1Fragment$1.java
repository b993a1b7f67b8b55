package com.sylevo.cp365.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.sylevo.cp365.util.CameraUtil;

/**
 * Handles the avatar source dialog: item 0 takes a photo as request 100, and item 1 picks one as
 * request 101.
 */
class CompleteInfoStep1Fragment$1 implements DialogInterface.OnClickListener {
  final CompleteInfoStep1Fragment fragment;

  CompleteInfoStep1Fragment$1(CompleteInfoStep1Fragment paramCompleteInfoStep1Fragment)
  {
    this.fragment = paramCompleteInfoStep1Fragment;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    switch (paramInt) {
    case 0:
      this.fragment.startActivityForResult(CameraUtil.getTakePhotoIntent(), 100);
      break;
    case 1:
      // The pick lists images on shared storage.
      Intent localIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      this.fragment.startActivityForResult(localIntent, 101);
      break;
    default:
      break;
    }
  }
}
