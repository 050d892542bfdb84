package com.qq.reader.common.inkscreen;

import com.qq.reader.activity.ReaderBaseActivity;

/**
 * Base of the plain app pages shown on devices with an ink screen; the ink screen follows each
 * page through the application's activity callbacks (InkScreenStatusHandler).
 */
public class InkScreenActivity extends ReaderBaseActivity {
}
