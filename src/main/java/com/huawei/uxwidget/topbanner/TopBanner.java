/*
 * Builds a swipeable banner from an inflated layout that stacks image layers (color plate, main
 * picture, commodity, masking, texture, text picture) under two groups of three texts, one
 * centered and one at the bottom left. The constructor inflates the layout and reads the XML
 * attributes, which set the texts and the position and color modes. Callers store bitmaps through
 * the setters, then call resetTopBannerImg to push them into the views and reset every layer's
 * offset. While a page is swiped, the setLeftView and setRightView methods shift the layers by
 * different fractions of the screen width for a parallax effect, and large screens take separate
 * piecewise paths. setTextColor derives title colors from the stored bitmaps, and
 * setTextPositionType switches between the centered, top-margin and bottom-left text layouts.
 */
package com.huawei.uxwidget.topbanner;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.uxwidget.NotProguard;
import com.huawei.uxwidget.hwcolorpicker.ColorPicker;
import com.huawei.uxwidget.roundedimageview.RoundedImageView;
import com.huawei.uxwidget.uxwidget.R;

public class TopBanner extends LinearLayout {
    public LinearLayout.LayoutParams textContentParams;
    public String textOneContent;
    public String textTwoContent;
    public String textThreeContent;
    /**
     * Holds -1 when the texture attribute is absent.
     */
    public int textureResId;
    public boolean shadowEnabled;

    public LinearLayout textContentLayout;
    public RoundedImageView textPictureImg;
    public RoundedImageView textureImg;
    public RoundedImageView backPicture;
    public ImageView shadowImg;
    public ImageView commodity;

    public RoundedImageView mainPictureImg;
    public RelativeLayout commodityLayout;
    public RelativeLayout mainLayout;
    // 蒙层图片
    public RoundedImageView maskingImg;
    public LinearLayout textContentLeftBottom;
    public TextView textOne;
    public TextView textTwo;
    public TextView textThree;
    public TextView textOneLB;
    public TextView textTwoLB;
    public TextView textThreeLB;
    /**
     * Value 0 applies a top margin, 1 switches to the bottom-left texts and 3 centers the text;
     * any other value leaves the layout untouched.
     */
    public int textPositionType;
    /**
     * Value 0 forces white text; any other value makes setTextColor pick colors from the bitmaps.
     * The XML default is 1.
     */
    public int textColorType;
    /**
     * Once set, swipe offsets move textPictureImg instead of textContentLayout; no method in this
     * class clears it.
     */
    public boolean textPictureMode = false;

    /**
     * The four bitmaps below are only stored by their setters and reach the views only when
     * resetTopBannerImg runs.
     */
    public Bitmap mainPictureBitmap;
    public Bitmap colorPlateBitmap;
    public Bitmap textPictureBitmap;
    public Bitmap commodityBitmap;
    public Context context;
    /**
     * Set by setCommodityInfo; while false, the bottom-left text layout hides the commodity image.
     */
    public boolean hasCommodity = false;
    /**
     * Computed once in the constructor, so it keeps the screen size class that was in effect when
     * the view was created.
     */
    public boolean largeScreen = false;
    public RelativeLayout firstFrame;
    /**
     * Read once at inflation; every swipe offset is a fraction of this pixel width.
     */
    public int screenWidth;

    public TopBanner(Context context) {
        this(context, null);
    }

    public TopBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Must run before initView so that the swipe methods can read the size class.
        largeScreen = isLargeScreen(this.context);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_topbanner, this, true);
        firstFrame = findViewById(R.id.firstFl);
        commodityLayout = findViewById(R.id.commodityLL);
        mainLayout = findViewById(R.id.mainLL);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        shadowImg = findViewById(R.id.shadow);
        backPicture = findViewById(R.id.backPicture);
        textPictureImg = findViewById(R.id.textPicture);
        mainPictureImg = findViewById(R.id.mainPictureImg);
        commodity = findViewById(R.id.commodity);
        textureImg = findViewById(R.id.textureImg);
        textContentLayout = findViewById(R.id.textContentLl);
        textOne = findViewById(R.id.textOneTv);
        textTwo = findViewById(R.id.textTwoTv);
        textThree = findViewById(R.id.textThreeTv);
        textContentLeftBottom = findViewById(R.id.textContentLeftBottom);
        textOneLB = findViewById(R.id.textOneTvLB);
        textTwoLB = findViewById(R.id.textTwoTvLB);
        textThreeLB = findViewById(R.id.textThreeTvLB);
        maskingImg = findViewById(R.id.masking);

        // 获取属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopBanner);

        textureResId = typedArray.getResourceId(R.styleable.TopBanner_texture, -1);
        shadowEnabled = typedArray.getBoolean(R.styleable.TopBanner_shadow, true);
        textOneContent = typedArray.getString(R.styleable.TopBanner_textOneContent);
        textTwoContent = typedArray.getString(R.styleable.TopBanner_textTwoContent);
        textThreeContent = typedArray.getString(R.styleable.TopBanner_textThreeContent);
        // Each string is written to both the centered and the bottom-left views, so either layout
        // shows the same text. A missing attribute leaves the layout's own text.
        applyContentText(textOneContent, textOne, textOneLB);
        applyContentText(textTwoContent, textTwo, textTwoLB);
        applyContentText(textThreeContent, textThree, textThreeLB);
        // 文字内容对应的位置
        textPositionType = typedArray.getInt(R.styleable.TopBanner_textPositionType, 0);
        textColorType = typedArray.getInteger(R.styleable.TopBanner_textColorType, 1);

        // 回收资源
        typedArray.recycle();
    }

    public ImageView getBackPicture() {
        return backPicture;
    }

    public ImageView getCommodity() {
        return commodity;
    }

    public ImageView getMainPictureImg() {
        return mainPictureImg;
    }

    public TextView getTextOneTv() {
        return textOne;
    }

    public TextView getTextOneTvLB() {
        return textOneLB;
    }

    public ImageView getTextPictureImg() {
        return textPictureImg;
    }

    public TextView getTextThreeTv() {
        return textThree;
    }

    public TextView getTextThreeTvLB() {
        return textThreeLB;
    }

    public TextView getTextTwoTv() {
        return textTwo;
    }

    public TextView getTextTwoTvLB() {
        return textTwoLB;
    }

    public ImageView getTextureImg() {
        return textureImg;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * 重置所有传入的图片
     */
    @NotProguard
    public void resetTopBannerImg() {
        // Each view is replaced only when its bitmap was supplied, so views without a bitmap keep
        // their current image.
        if (getMainPictureImg() != null && mainPictureBitmap != null) {
            getMainPictureImg().setImageBitmap(mainPictureBitmap);
        }

        if (getBackPicture() != null && colorPlateBitmap != null) {
            getBackPicture().setImageBitmap(colorPlateBitmap);
        }

        if (getCommodity() != null && commodityBitmap != null) {
            getCommodity().setImageBitmap(commodityBitmap);
        }

        if (getTextPictureImg() != null && textPictureBitmap != null) {
            getTextPictureImg().setImageBitmap(textPictureBitmap);
        }

        // Clears the translations left by earlier swipes so that the new images start unshifted.
        setInitialPosition();
    }

    public void setColorPlate(Bitmap resourceId) {
        this.colorPlateBitmap = resourceId;
    }

    /**
     * 功能 - 更新商品信息
     *
     * @param commodityImage
     */
    public void setCommodityInfo(Bitmap commodityImage) {
        // The flag is set even when the bitmap is null, which keeps the commodity view visible in
        // bottom-left mode.
        this.hasCommodity = true;
        this.commodityBitmap = commodityImage;
    }

    /**
     * 功能 - 设置商品图片尺寸
     *
     * @param commodityImageAspectRatio
     */
    @NotProguard
    public void setCommodityPara(float commodityImageAspectRatio, int bitmapWidth) {
        // The size changes only under RelativeLayout params. The height is the width times the
        // ratio, so width 300 with ratio 0.5 gives height 150. A zero width leaves the current
        // size unchanged.
        if (commodity != null && commodity.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) commodity.getLayoutParams();
            if (bitmapWidth != 0) {
                layoutParams.width = bitmapWidth;
                layoutParams.height = (int) (bitmapWidth * commodityImageAspectRatio);
                commodity.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 功能 - 设置所有图片位置
     */
    @NotProguard
    public void setInitialPosition() {
        // Every view is looked up in the same inflated layout; a missing text container is taken
        // as a sign that the layout lacks these views.
        if (textContentLayout == null) {
            return;
        }
        // textPictureImg is reset along with textContentLayout because swipes move one or the
        // other, depending on textPictureMode.
        textContentLayout.setX(0);
        commodityLayout.setX(0);
        firstFrame.setX(0);
        maskingImg.setX(0);
        textPictureImg.setX(0);
        mainPictureImg.setX(0);
    }

    /**
     * 功能 - 主图更新
     */
    public void setMainPicture(Bitmap resourceId) {
        this.mainPictureBitmap = resourceId;
    }

    /**
     * 左滑
     *
     * @param position             当前所在页面的位置
     * @param positionOffset       当前页面偏移的百分比
     * @param positionOffsetPixels 当前页面偏移的像素位置
     */
    @NotProguard
    public void setLeftView1(int position, float positionOffset, int positionOffsetPixels) {
        if (textContentLayout == null) {
            return;
        }
        // Text moves 1.5 times as fast as the finger. With a width of 1080 and an offset of 0.5,
        // the text moves to -810, the commodity and the masking to -324, and the main picture to
        // -54.
        setTextContentL1OrTextPicture((float) (-positionOffset * screenWidth * 1.5));
        // 商品
        commodityLayout.setX((float) (-positionOffset * screenWidth * 0.6));
        firstFrame.setX(0);
        maskingImg.setX((float) (-positionOffset * screenWidth * 0.6));
        mainPictureImg.setX((float) (-positionOffset * screenWidth * 0.1));
    }

    /**
     * 左滑
     *
     * @param position             当前所在页面的位置
     * @param positionOffset       当前页面偏移的百分比
     * @param positionOffsetPixels 当前页面偏移的像素位置
     */
    @NotProguard
    public void setLeftView2(int position, float positionOffset, int positionOffsetPixels) {
        if (textContentLayout == null) {
            return;
        }
        if (largeScreen) {
            // Both pieces meet at an offset of 0.25. The text and the main picture reach 0.125 of
            // the width (0.25*0.5 and 0.75/6), and the commodity reaches 0.05 (0.25*0.2 and
            // 0.75/15). Every layer returns to 0 at offset 1.
            if (positionOffset < 0.25) {
                setTextContentL1OrTextPicture((float) (positionOffset * screenWidth * 0.5));
                // 商品
                commodityLayout.setX((float) (positionOffset * screenWidth * 0.2));
                firstFrame.setX(0);
                maskingImg.setX(0);
                mainPictureImg.setX((float) (positionOffset * screenWidth * 0.5));
            } else {
                setTextContentL1OrTextPicture((float) ((1 - positionOffset) * screenWidth * 1.0 / 6.0));
                // 商品
                commodityLayout.setX((float) ((1 - positionOffset) * screenWidth * 1.0 / 15.0));
                firstFrame.setX(0);
                maskingImg.setX(0);
                mainPictureImg.setX((float) ((1 - positionOffset) * screenWidth * 1.0 / 6.0));
            }
        } else {
            // Small screens use the single linear formula in applyLeftScrollNormal.
            applyLeftScrollNormal(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * 右滑
     *
     * @param position             当前所在页面的位置
     * @param positionOffset       当前页面偏移的百分比
     * @param positionOffsetPixels 当前页面偏移的像素位置
     */
    @NotProguard
    public void setRightView1(int position, float positionOffset, int positionOffsetPixels) {
        if (textContentLayout == null) {
            return;
        }

        if (largeScreen) {
            // This mirrors setLeftView2 with negative offsets. The commodity reaches -0.05 and the
            // main picture -0.125 of the width at 0.25, and both are back at 0 at offset 1.
            if (positionOffset < 0.25) {
                // 商品
                commodityLayout.setX((float) (-positionOffset * screenWidth * 0.2));
                firstFrame.setX(0);
                maskingImg.setX(0);
                mainPictureImg.setX((float) (-positionOffset * screenWidth * 0.5));
            } else {
                // 商品
                commodityLayout.setX((float) ((positionOffset - 1) * screenWidth * 1.0 / 15.0));
                firstFrame.setX(0);
                maskingImg.setX(0);
                mainPictureImg.setX((float) ((positionOffset - 1) * screenWidth * 1.0 / 6.0));
            }

            // The pieces meet at 0.4: -0.4 times the width from both -0.4*W and (0.4-1)*2/3*W. The
            // text then returns to 0 at offset 1.
            if (positionOffset < 0.4) {
                setTextContentL1OrTextPicture(-positionOffset * screenWidth);
            } else {
                setTextContentL1OrTextPicture((float) ((positionOffset - 1) * screenWidth * 2.0 / 3.0));
            }
        } else {
            applyRightScrollNormal(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * 右滑
     *
     * @param position             当前所在页面的位置
     * @param positionOffset       当前页面偏移的百分比
     * @param positionOffsetPixels 当前页面偏移的像素位置
     */
    @NotProguard
    public void setRightView2(int position, float positionOffset, int positionOffsetPixels) {
        if (textContentLayout == null) {
            return;
        }
        // The layers enter from the right and settle at 0 as the offset reaches 1. At offset 0 the
        // text sits at 0.9, the commodity at 0.6 and the main picture at 0.4 of the width.
        setTextContentL1OrTextPicture((float) ((1 - positionOffset) * screenWidth * 0.9));
        // 商品
        commodityLayout.setX((float) ((1 - positionOffset) * screenWidth * 0.6));
        firstFrame.setX(0);
        maskingImg.setX(0);
        mainPictureImg.setX((float) ((1 - positionOffset) * screenWidth * 0.4));
    }

    /**
     * 图片颜色的取色
     */
    @NotProguard
    public void setTextColor() {
        // White mode skips the picker entirely, so no bitmap is needed.
        if (textColorType == 0) {
            setTextColors(Color.WHITE, Color.WHITE);
            return;
        }
        // With no main picture, the color plate's main-title color is used for all six texts, so
        // colorPlateBitmap has to be set.
        if (mainPictureBitmap == null) {
            int allColor = ColorPicker.pick(colorPlateBitmap, ColorPicker.ClientType.MusicBanner)
                    .getColor(ColorPicker.ResultType.MusicBannerMainTitle);
            setTextColors(allColor, allColor);
            return;
        }
        // Only the hue of this main-picture color is kept; its saturation and value are
        // overwritten below by those of the plate's subtitle color.
        int segColor = ColorPicker.pick(mainPictureBitmap, ColorPicker.ClientType.MusicBanner)
                .getColor(ColorPicker.ResultType.MusicBannerSubTitle);
        // 转成 HSV，数组顺序为 H（色调）、S（饱和度）、V（亮度）
        float[] hsv = new float[3];
        Color.colorToHSV(segColor, hsv);
        // 取色接口
        ColorPicker.PickedColor colorPicker = ColorPicker.pick(colorPlateBitmap, ColorPicker.ClientType.MusicBanner);
        int mainTitleColor = colorPicker.getColor(ColorPicker.ResultType.MusicBannerMainTitle);
        int subTitleColor = colorPicker.getColor(ColorPicker.ResultType.MusicBannerSubTitle);
        int subTitleColorNew;
        // 主标题为白色时，副标题同色
        if (Color.WHITE == mainTitleColor) {
            subTitleColorNew = mainTitleColor;
        } else {
            float[] hsvx = new float[3];
            Color.colorToHSV(subTitleColor, hsvx);
            // The hue is cut to an int for the range test only; hsv[0] keeps its fractional value
            // for the final color.
            int hue = (int) hsv[0];
            hsv[1] = hsvx[1];
            hsv[2] = hsvx[2];
            // 亮度为 1 时调整饱和度
            if (1 == hsvx[2]) {
                if (hue >= 45 && hue <= 195) {
                    hsv[1] = 0.5f;
                } else {
                    hsv[1] = 0.2f;
                }
            } else {
                // 否则调整亮度
                if (hue >= 45 && hue <= 195) {
                    hsv[2] = 0.45f;
                } else {
                    hsv[2] = 0.7f;
                }
            }
            // 重新转成颜色
            subTitleColorNew = Color.HSVToColor(hsv);
        }
        // The first color goes to texts one and two in both groups, and the second goes to text
        // three.
        setTextColors(mainTitleColor, subTitleColorNew);
    }

    public void setTextColorType(int colorType) {
        this.textColorType = colorType;
    }

    public void setTextPicture(Bitmap resId) {
        this.textPictureBitmap = resId;
    }

    @NotProguard
    public void setTextPictureImg() {
        // Hides the text group but does not change textPictureImg's visibility; the flag also
        // redirects later swipe offsets to the picture.
        textPictureMode = true;
        if (textContentLayout != null) {
            textContentLayout.setVisibility(GONE);
        }

    }

    /**
     * 更新文字内容对应的位置
     *
     * @param textPositionType
     */
    public void setTextPositionType(int textPositionType) {
        this.textPositionType = textPositionType;
        // Applies at once, so textContentLayout must already exist and carry LinearLayout params,
        // or the cast in updateTextPosition fails.
        updateTextPosition();
    }

    public void applyRightScrollNormal(int position, float positionOffset, int positionOffsetPixels) {
        if (textContentLayout == null) {
            return;
        }
        // Text moves with the finger one to one, the commodity at half speed and the main picture
        // at a fifth. With width 1000 and offset 0.3, these give -300, -150 and -60.
        setTextContentL1OrTextPicture(-positionOffset * screenWidth);

        // 商品
        commodityLayout.setX((float) (-positionOffset * screenWidth * 0.5));
        firstFrame.setX(0);
        maskingImg.setX(0);
        mainPictureImg.setX((float) (-positionOffset * screenWidth * 0.2));
    }

    public void updateTextPosition() {
        // The params are kept in the field because centerTextLayout edits its margins.
        textContentParams = (LinearLayout.LayoutParams) textContentLayout.getLayoutParams();
        if (textPositionType == 3) {
            centerTextLayout();
        } else if (textPositionType == 0) {
            // Top-aligned mode: a top margin from the dimension resource and zero on the other
            // sides.
            textContentParams.setMargins(0, (int) getResources().getDimension(R.dimen.banner_bg_margin_21), 0, 0);
            textContentLayout.setLayoutParams(textContentParams);
        } else if (textPositionType == 1) {
            showBottomTextLayout();
        }
    }

    /**
     * The argument is an absolute x position in pixels, not a fraction.
     */
    private void setTextContentL1OrTextPicture(float positionOffset) {
        if (textPictureMode) {
            textPictureImg.setX(positionOffset);
        } else {
            textContentLayout.setX(positionOffset);
        }
    }

    /**
     * Both text groups get the same colors, so switching layouts keeps them.
     */
    private void setTextColors(int color1, int color2) {
        // 更新文字颜色
        textOne.setTextColor(color1);
        textTwo.setTextColor(color1);
        textThree.setTextColor(color2);

        textOneLB.setTextColor(color1);
        textTwoLB.setTextColor(color1);
        textThreeLB.setTextColor(color2);
    }

    /**
     * There is no null check here; the caller setLeftView2 has already returned if the views are
     * missing. At offset 0, the main picture starts at 0.9, the text at 0.5 and the commodity at
     * 0.06 of the width.
     */
    public void applyLeftScrollNormal(int position, float positionOffset, int positionOffsetPixels) {
        setTextContentL1OrTextPicture((float) ((1 - positionOffset) * screenWidth * 0.5));
        // 商品
        commodityLayout.setX((float) ((1 - positionOffset) * screenWidth * 0.06));
        firstFrame.setX(0);
        maskingImg.setX(0);
        mainPictureImg.setX((float) ((1 - positionOffset) * screenWidth * 0.9));
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10dp at density
     * 2.75 gives 27.5 + 0.5, which is 28.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private void centerTextLayout() {
        // Copies are made so that only the gravity of each text view changes.
        LinearLayout.LayoutParams paramsOne = new LinearLayout.LayoutParams(textOne.getLayoutParams());
        LinearLayout.LayoutParams paramsTwo = new LinearLayout.LayoutParams(textTwo.getLayoutParams());
        // 设置文字居中
        paramsOne.gravity = Gravity.CENTER;
        textOne.setLayoutParams(paramsOne);

        paramsTwo.gravity = Gravity.CENTER;
        textTwo.setLayoutParams(paramsTwo);


        // Writes 32dp side margins into the shared params object taken in updateTextPosition.
        textContentParams.setMargins(dpToPx(getContext(), 32), 0,
                dpToPx(getContext(), 32), 0);
        // Centered mode shows only two texts; setTextSize without a unit uses scaled pixels.
        textThree.setVisibility(GONE);
        textOne.setTextSize(24);
        textTwo.setTextSize(10.5f);
    }

    private static void applyContentText(String content, TextView centerView, TextView leftBottomView) {
        if (content == null) {
            return;
        }
        centerView.setText(content);
        leftBottomView.setText(content);
    }

    private boolean isLargeScreen(Context context) {
        // 获取屏幕尺寸
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // Masks out the size class, so both the large and the extra-large classes count.
        return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Reads hasCommodity, so setCommodityInfo must be called before switching to this mode, or the
     * commodity image stays hidden.
     */
    private void showBottomTextLayout() {
        textContentLeftBottom.setVisibility(View.VISIBLE);
        textContentLayout.setVisibility(View.GONE);
        if (!hasCommodity) {
            commodity.setVisibility(View.GONE);
        }
    }
}
