/*
 * Checks runtime permissions against fixed lists chosen by Android version. When any are denied,
 * it either lays a transparent tap-catching mask over the activity or shows a dialog that leads to
 * the permission settings. checkPermissions turns the denied entries into a readable label string,
 * and showAuthorityDialog treats an empty label as all granted. One shared instance holds the
 * current mask view and dialog, so showMask, removeMask and showAuthorityDialog all act on that
 * single pair.
 */
package com.qq.reader.core.utils;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import app.jump.JumpHelper;

import com.qq.reader.baseui.R;
import com.qq.reader.view.ReaderAlertDialog;
import com.tencent.mars.xlog.Log;

/**
 * 权限处理相关
 *
 */
public class AuthorityUtils {

	public static String[] PERMISSIONS_QQREADER_LOCATION = {};
	public static String[] PERMISSIONS_QQREADER;
	public static String[] PERMISSIONS_QQREADER_ALL;
	public static String[] PERMISSIONS_QQREADER_SAME;
	public static String[] PERMISSIONS_QQREADER_STORAGE;
	public static boolean initFinishSplashPermission = false;

	static {
        // Below Android Q the phone-state permission is checked. From Q on, the default and ALL
        // lists are empty, so checks with them find nothing denied, and SAME holds the two storage
        // permissions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PERMISSIONS_QQREADER = new String[]{Manifest.permission.READ_PHONE_STATE};
            PERMISSIONS_QQREADER_ALL = new String[]{Manifest.permission.READ_PHONE_STATE};
            PERMISSIONS_QQREADER_SAME = new String[]{Manifest.permission.READ_PHONE_STATE};
        } else {
			PERMISSIONS_QQREADER = new String[]{};
            PERMISSIONS_QQREADER_ALL = new String[]{};
            PERMISSIONS_QQREADER_SAME = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
		}
	}


	// 以下为统一的同名权限检查设定
	public String checkPermissions(Context context) {
		return checkPermissions(context, PERMISSIONS_QQREADER);
	}

	public ReaderAlertDialog readerAlertDialog;

	public static AuthorityUtils mInstance = null;

	public AuthorityUtils() {

	}

	/**
	 * Lazily creates the shared instance; the second null check inside the lock stops two threads
	 * that both passed the first check from each creating one.
	 */
	public static AuthorityUtils getInstance() {
		if (mInstance == null) {
			synchronized (AuthorityUtils.class) {
				if (mInstance == null) {
					mInstance = new AuthorityUtils();
				}
			}
		}
		return mInstance;
	}

	public void removeMask(Activity ctx) {
		if (ctx == null) {
			return;
		}

		Window activateWindow = ctx.getWindow();
		// Detaches the mask from whatever parent holds it and clears the field so that showMask
		// can create a new one.
		if (mMaskView != null) {
			if (mMaskView.getParent() instanceof ViewGroup) {
				((ViewGroup) mMaskView.getParent()).removeView(mMaskView);
			}
			mMaskView = null;
		}
	}

	public void showMask(final Activity ctx, final String[] perm) {
		if (ctx == null) {
			return;
		}

		// At most one mask is kept; a call made while one already exists does nothing.
		if (mMaskView != null) {
			return;
		}

		Window activateWindow = ctx.getWindow();
		try {
			if (mMaskView == null) {
				mMaskView = new ImageView(ctx);
				// A fully transparent drawable is stretched over the whole decor view. The view
				// stays invisible but consumes taps on the activity's content, and each tap opens
				// the settings dialog for the same permission list.
				mMaskView.setImageDrawable(new ColorDrawable(Color
						.parseColor("#00000000")));
				mMaskView.setPadding(0, 0, 0, 0);
				mMaskView.setScaleType(ScaleType.FIT_XY);
				LayoutParams mvAtrrLp = new LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				mMaskView.setLayoutParams(mvAtrrLp);
				ViewGroup decorView = (ViewGroup) activateWindow.getDecorView();
				decorView.addView(mMaskView, mMaskView.getLayoutParams());

				mMaskView.setOnClickListener(v -> {
                    showAuthorityDialog(ctx, true, perm);
                });
			}

		} catch (Throwable e) {
			Log.printErrStackTrace(e, null, null);
		}
	}

	public ImageView mMaskView = null;

	public boolean showAuthorityDialog(Activity ctx) {
		return showAuthorityDialog(ctx, false);
	}

	public boolean showAuthorityDialog(Activity ctx, boolean bShowDialog) {
		return showAuthorityDialog(ctx, bShowDialog, null);
	}

	// 权限检查
	public String checkPermissions(Context context, String[] permission) {
		if (permission == null) {
			permission = PERMISSIONS_QQREADER;
		}

		StringBuilder reqPers = new StringBuilder();
		// count tracks how many labels have been appended so that a separator goes before a later
		// storage label, and bExist folds read and write storage into a single storage label.
		// Example: phone plus both storage permissions denied gives the phone label, then the
		// separator, then one storage label.
		int count = 0;
		boolean bExist = false;
		for (String per : permission) {
			if (ContextCompat.checkSelfPermission(context, per) != PackageManager.PERMISSION_GRANTED) {
				switch (per) {
					case Manifest.permission.READ_PHONE_STATE:
						reqPers.append(context
								.getString(R.string.authority_phone));
						count++;
						break;
					case Manifest.permission.WRITE_EXTERNAL_STORAGE:
					case Manifest.permission.READ_EXTERNAL_STORAGE:
						if (!bExist) {
							if (count > 0) {
								reqPers.append("、");
							}
							reqPers.append(context
									.getString(R.string.authority_storage));
							bExist = true;
							count++;
						}
						break;
				}
			}
		}

		// An empty result means every listed permission is granted; denied permissions outside the
		// three handled cases add nothing.
		return reqPers.toString();
	}

	/**
	 * @param permission
	 *            需要检查的权限
	 * @return true 为不满足， false为满足
	 */
	public boolean showAuthorityDialog(Activity context, String[] permission) {
		return showAuthorityDialog(context, false, permission);
	}

	/**
	 * @param bShowDialog
	 *            彻底显示授权框
	 * @param permissions
	 *            需要检查的权限组合
	 * @return true 为不满足， false为满足
	 */
	public boolean showAuthorityDialog(final Activity ctx,
			boolean bShowDialog, final String[] permissions) {
		return showAuthorityDialog(ctx, bShowDialog, permissions, true);
	}

	/**
	 * @param bShowDialog
	 *            彻底显示授权框
	 * @param permissions
	 *            需要检查的权限组合
	 * @param showMask
	 *            显示栈底遮罩
	 * @return true 为不满足， false为满足
	 */
	public boolean showAuthorityDialog(final Activity ctx,
			boolean bShowDialog, final String[] permissions, boolean showMask) {
		// Any existing mask is removed first, so a call that finds everything granted also clears
		// the mask.
		removeMask(ctx);
		String[] perm = permissions;
		if (perm == null) {
			perm = PERMISSIONS_QQREADER_ALL;
		}

		String reqPer = checkPermissions(ctx, perm);
		if (TextUtils.isEmpty(reqPer)) {
			return false;
		}
		final String[] checkedPerm = perm;

		// Without bShowDialog only the mask is placed; tapping it later re-enters here with
		// bShowDialog set to true.
		if (!bShowDialog) {
			showMask(ctx, checkedPerm);
			return true;
		}

		// Closes and drops any earlier dialog so that only one is on screen.
		if (readerAlertDialog != null) {
			if (readerAlertDialog.isShowing()) {
				readerAlertDialog.dismiss();
			}
			readerAlertDialog = null;
		}

		readerAlertDialog = new ReaderAlertDialog.Builder(ctx)
				.setTitle(String.format(ctx.getString(R.string.authority_title), reqPer))
				.setMessage(String.format(ctx.getString(R.string.authority_content), reqPer))
				.setPositiveButton(R.string.authority_agree, (dialog, which) -> {
                    removeMask(ctx);
                    JumpHelper.openPermissionSetting(ctx, null);

                    dialog.dismiss();
                })
				.setNegativeButton(R.string.authority_cancel, (dialog, which) -> {
                    if (showMask) {
                        showMask(ctx, checkedPerm);
                    }
                    dialog.dismiss();
                }).create();

		readerAlertDialog.setOnCancelListener(dialog -> {
            if (showMask) {
                showMask(ctx, checkedPerm);
            }
            dialog.dismiss();
        });

		readerAlertDialog.show();

		return true;
	}
}
