package com.qq.reader.view;

/**
 * Declares no members, so it behaves exactly like LoginLoadingDialog.
 */
public class SkinChangingProgreeDialog extends LoginLoadingDialog
{

	
}
