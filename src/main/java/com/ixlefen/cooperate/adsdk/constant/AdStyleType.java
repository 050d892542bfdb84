/*
 * Sorts ad style numbers into layout families such as big image, icon, group image, native and
 * video. Most checks first require posId to equal AdPosition.AD_POSITION_DOWNLOAD_APP_EARN_COUPON
 * (30) and answer false for any other position. isRewardVideo ignores posId, while isBanner, the
 * isMplus methods and getSplashStyle return fixed values. The families overlap, so one style can
 * pass several checks, and callers reach them through the shared instance from getInstance.
 */
package com.ixlefen.cooperate.adsdk.constant;

import com.ixlefen.cooperate.adsdk.interf.IAdStyleType;

/**
 * 广告样式区分
 */
public class AdStyleType implements IAdStyleType {
    /**
     * Style numbers run from 1 to 37 except 32, which appears only as a literal in isRewardVideo.
     */
    public static final int BASE_EXTERNAL_ADV_STYLE1 = 1;
    public static final int BASE_EXTERNAL_ADV_STYLE2 = 2;
    public static final int BASE_EXTERNAL_ADV_STYLE3 = 3;
    public static final int BASE_EXTERNAL_ADV_STYLE4 = 4;
    public static final int BASE_EXTERNAL_ADV_STYLE5 = 5;
    public static final int BASE_EXTERNAL_ADV_STYLE6 = 6;
    public static final int BASE_EXTERNAL_ADV_STYLE7 = 7;
    public static final int BASE_EXTERNAL_ADV_STYLE8 = 8;
    public static final int BASE_EXTERNAL_ADV_STYLE9 = 9;
    public static final int BASE_EXTERNAL_ADV_STYLE10 = 10;

    public static final int BASE_EXTERNAL_ADV_STYLE11 = 11;
    public static final int BASE_EXTERNAL_ADV_STYLE12 = 12;
    public static final int BASE_EXTERNAL_ADV_STYLE13 = 13;
    public static final int BASE_EXTERNAL_ADV_STYLE14 = 14;
    public static final int BASE_EXTERNAL_ADV_STYLE15 = 15;
    public static final int BASE_EXTERNAL_ADV_STYLE16 = 16;
    public static final int BASE_EXTERNAL_ADV_STYLE17 = 17;
    public static final int BASE_EXTERNAL_ADV_STYLE18 = 18;
    /**
     * 底部横幅N图
     */
    public static final int BASE_EXTERNAL_ADV_STYLE19 = 19;
    /**
     * 底部横幅3图
     */
    public static final int BASE_EXTERNAL_ADV_STYLE20 = 20;
    public static final int BASE_EXTERNAL_ADV_STYLE21 = 21;
    public static final int BASE_EXTERNAL_ADV_STYLE22 = 22;
    public static final int BASE_EXTERNAL_ADV_STYLE23 = 23;
    /**
     * 倒二广告限时免费下载样式（图标）
     */
    public static final int BASE_EXTERNAL_ADV_STYLE24 = 24;

    /**
     * 倒一广告限时免费下载样式（图标）
     */
    public static final int BASE_EXTERNAL_ADV_STYLE25 = 25;
    /**
     * 章节目录广告点击下载
     */
    public static final int BASE_EXTERNAL_ADV_STYLE26 = 26;
    /**
     * 封面底部-再次点击广告下载
     */
    public static final int BASE_EXTERNAL_ADV_STYLE27 = 27;
    /**
     * 倒一广告限时免费下载样式（视频）
     */
    public static final int BASE_EXTERNAL_ADV_STYLE28 = 28;
    /**
     * 阅读页-滑动阅读-补偿广告
     */
    public static final int BASE_EXTERNAL_ADV_STYLE29 = 29;
    /**
     * 阅读页-滑动阅读-翻页广告
     */
    public static final int BASE_EXTERNAL_ADV_STYLE30 = 30;
    /**
     * 福利子页-激励视频广告位-无任务
     */
    public static final int BASE_EXTERNAL_ADV_STYLE31 = 31;
    /**
     * 竖版图片广告
     */
    public static final int BASE_EXTERNAL_ADV_STYLE33 = 33;

    /**
     * 福利子页-激励视频广告位-有任务
     */
    public static final int BASE_EXTERNAL_ADV_STYLE34 = 34;
    /**
     * 福利子页-一行aPP
     */
    public static final int BASE_EXTERNAL_ADV_STYLE35 = 35;

    /**
     * 福利子页-阅单广告
     */
    public static final int BASE_EXTERNAL_ADV_STYLE36 = 36;

    /**
     * 福利子页-免广告广告
     */
    public static final int BASE_EXTERNAL_ADV_STYLE37 = 37;


    /**
     * Lazily created shared instance; volatile with the double-checked lock keeps other threads
     * from seeing a half-built object.
     */
    public static volatile AdStyleType INSTANCE;

    /**
     * Returns the interface type, so callers depend only on IAdStyleType.
     */
    public static IAdStyleType getInstance() {
        if (INSTANCE == null) {
            synchronized (AdStyleType.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AdStyleType();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 是否为大图样式
     */
    @Override
    public boolean isBigImgStype(int posId, int adStyle) {
        // posId is an int widened to long for this comparison; only position 30 gets past the
        // guard.
        if (posId != AdPosition.AD_POSITION_DOWNLOAD_APP_EARN_COUPON) {
            return false;
        } else {
            // Big-image styles are 2, 4, 5, 8, 10, 13, 15, 17 to 20, 22, 29 and 31; for example
            // (30, 4) is true, (30, 3) false, and (11, 4) false because of the guard.
            switch (adStyle) {
                case BASE_EXTERNAL_ADV_STYLE2:
                case BASE_EXTERNAL_ADV_STYLE4:
                case BASE_EXTERNAL_ADV_STYLE5:
                case BASE_EXTERNAL_ADV_STYLE8:
                case BASE_EXTERNAL_ADV_STYLE10:
                case BASE_EXTERNAL_ADV_STYLE13:
                case BASE_EXTERNAL_ADV_STYLE15:
                case BASE_EXTERNAL_ADV_STYLE17:
                case BASE_EXTERNAL_ADV_STYLE18:
                case BASE_EXTERNAL_ADV_STYLE19:
                case BASE_EXTERNAL_ADV_STYLE20:
                case BASE_EXTERNAL_ADV_STYLE22:
                case BASE_EXTERNAL_ADV_STYLE29:
                case BASE_EXTERNAL_ADV_STYLE31:
                    return true;
                default:
                    return false;

            }
        }
    }

    /**
     * 是否为图标样式
     */
    @Override
    public boolean isIconImgType(int posId, int adStyle) {
        if (posId != AdPosition.AD_POSITION_DOWNLOAD_APP_EARN_COUPON) {
            return false;
        } else {
            // Icon styles are 4, 5, 6, 17, 22, 25 and 26; styles 4, 5, 17 and 22 also count as big
            // and small image, so (30, 4) is true in all three checks.
            switch (adStyle) {
                case BASE_EXTERNAL_ADV_STYLE4:
                case BASE_EXTERNAL_ADV_STYLE5:
                case BASE_EXTERNAL_ADV_STYLE6:
                case BASE_EXTERNAL_ADV_STYLE17:
                case BASE_EXTERNAL_ADV_STYLE22:
                case BASE_EXTERNAL_ADV_STYLE25:
                case BASE_EXTERNAL_ADV_STYLE26:
                    return true;
                default:
                    return false;

            }
        }
    }

    /**
     * True for styles 34 to 37 at position 30; these styles pass no other check in this class.
     */
    @Override
    public boolean isIconListType(int posId, int adStyle) {
        if (posId != AdPosition.AD_POSITION_DOWNLOAD_APP_EARN_COUPON) {
            return false;
        } else {
            switch (adStyle) {
                case BASE_EXTERNAL_ADV_STYLE34:
                case BASE_EXTERNAL_ADV_STYLE35:
                case BASE_EXTERNAL_ADV_STYLE36:
                case BASE_EXTERNAL_ADV_STYLE37:
                    return true;
                default:
                    return false;

            }
        }

    }

    /**
     * 是否为图标+介绍样式
     */
    @Override
    public boolean isSmallImgStype(int posId, int adStyle) {
        if (posId != AdPosition.AD_POSITION_DOWNLOAD_APP_EARN_COUPON) {
            return false;
        } else {
            // Styles 4, 5, 7, 12, 17, 18, 19 and 22; 18 and 19 are also bottom styles.
            switch (adStyle) {
                case BASE_EXTERNAL_ADV_STYLE4:
                case BASE_EXTERNAL_ADV_STYLE5:
                case BASE_EXTERNAL_ADV_STYLE7:
                case BASE_EXTERNAL_ADV_STYLE12:
                case BASE_EXTERNAL_ADV_STYLE17:
                case BASE_EXTERNAL_ADV_STYLE18:
                case BASE_EXTERNAL_ADV_STYLE19:
                case BASE_EXTERNAL_ADV_STYLE22:
                    return true;
                default:
                    return false;

            }
        }
    }

    /**
     * 是否为组图样式
     */
    @Override
    public boolean isGroupImgStype(int posId, int adStyle) {
        if (posId != AdPosition.AD_POSITION_DOWNLOAD_APP_EARN_COUPON) {
            return false;
        } else {
            // Styles 3, 11, 14, 16, 21, 23 and 24; none of these is also a big-image style.
            switch (adStyle) {
                case BASE_EXTERNAL_ADV_STYLE3:
                case BASE_EXTERNAL_ADV_STYLE11:
                case BASE_EXTERNAL_ADV_STYLE14:
                case BASE_EXTERNAL_ADV_STYLE16:
                case BASE_EXTERNAL_ADV_STYLE21:
                case BASE_EXTERNAL_ADV_STYLE23:
                case BASE_EXTERNAL_ADV_STYLE24:
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * 是否仅为大图(外链公共)
     */
    @Override
    public boolean isOnlyBigImgType(int posId, int adStyle) {
        if (posId != AdPosition.AD_POSITION_DOWNLOAD_APP_EARN_COUPON) {
            return false;
        } else {
            // Only style 8, which isBigImgStype also accepts.
            switch (adStyle) {
                case BASE_EXTERNAL_ADV_STYLE8:
                    return true;
                default:
                    return false;

            }
        }
    }

    /**
     * 是否为底部样式(外链公共)
     */
    @Override
    public boolean isBottomAdType(int posId, int adStyle) {
        if (posId != AdPosition.AD_POSITION_DOWNLOAD_APP_EARN_COUPON) {
            return false;
        } else {
            // Styles 18, 19, 23, 24, 25 and 26; 23 and 24 are group styles while 25 and 26 are
            // icon styles.
            switch (adStyle) {
                case BASE_EXTERNAL_ADV_STYLE18:
                case BASE_EXTERNAL_ADV_STYLE19:
                case BASE_EXTERNAL_ADV_STYLE23:
                case BASE_EXTERNAL_ADV_STYLE24:
                case BASE_EXTERNAL_ADV_STYLE25:
                case BASE_EXTERNAL_ADV_STYLE26:
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * 是否为横图(外链公共)
     */
    @Override
    public boolean isNativeVideoHorizontal(int posId, int adStyle) {
        if (posId != AdPosition.AD_POSITION_DOWNLOAD_APP_EARN_COUPON) {
            return false;
        } else {
            switch (adStyle) {
                // Styles 27 and 28 are horizontal video.
                case BASE_EXTERNAL_ADV_STYLE27:
                case BASE_EXTERNAL_ADV_STYLE28:
                    return true;
                default:
                    return false;

            }
        }
    }

    /**
     * 是否为竖图(外链公共)
     */
    @Override
    public boolean isNativeVideoVertical(int posId, int adStyle) {
        if (posId != AdPosition.AD_POSITION_DOWNLOAD_APP_EARN_COUPON) {
            return false;
        } else {
            // Vertical video is style 30 alone, which also counts as native.
            switch (adStyle) {
                case BASE_EXTERNAL_ADV_STYLE30:
                    return true;
                default:
                    return false;

            }
        }
    }

    /**
     * 是否为激励视频 需要请求广点通
     */
    @Override
    public boolean isRewardVideo(int posId, int adStyle) {
        // Unlike the other style checks posId is ignored, so (11, 9) and (30, 32) are both true;
        // neither 9 nor 32 is accepted by isNative.
        switch (adStyle) {
            case BASE_EXTERNAL_ADV_STYLE9:
            case 32:
                return true;
        }
        return false;
    }

    /**
     * 新外链协议
     * 是否为横幅 （新形式横幅arraylist）
     */
    @Override
    public boolean isBanner(int posId, int adStyle) {
        // Returns false for every position and style.
        return false;
    }

    /**
     * 适用于MP_2.0及以后
     * 是否为新资源位-开屏广告
     */
    @Override
    public boolean isMplusImg(int posId) {
        // Returns false for any posId.
        return false;
    }

    /**
     * 适用于MP_2.0及以后
     * 是否为新资源位-多图加文广告
     */
    @Override
    public boolean isMplusMultiImg(int posId) {
        // Returns false for any posId.
        return false;
    }

    /**
     * 适用于MP_2.0及以后
     * 是否为新资源位-纯文字广告
     */
    @Override
    public boolean isMplusTextImg(int posId) {
        // Returns false for any posId.
        return false;
    }

    /**
     * 适用于MP_2.0及以后
     * 是否为新资源位-文字加图片广告
     */
    @Override
    public boolean isMplusImgText(int posId) {
        // Returns false for any posId.
        return false;
    }

    /**
     * 移除原类似资源位
     */
    @Override
    public int getSplashStyle(int splashKind) {
        // Returns 1 whatever splashKind is.
        return 1;
    }

    /**
     * 外链协议4.6
     * 是否为竖版图片样式
     */
    @Override
    public boolean isVerticalImgType(int posId, int adStyle) {
        if (posId != AdPosition.AD_POSITION_DOWNLOAD_APP_EARN_COUPON) {
            return false;
        } else {
            // Only style 33, which isNative also accepts.
            switch (adStyle) {
                case BASE_EXTERNAL_ADV_STYLE33:
                    return true;
                default:
                    return false;

            }
        }
    }

    /**
     * 是否为native样式
     */
    @Override
    public boolean isNative(int posId, int adStyle) {
        if (posId != AdPosition.AD_POSITION_DOWNLOAD_APP_EARN_COUPON) {
            return false;
        } else {
            // Native styles are 2 to 8, 10 to 31 and 33; style 1, the reward styles 9 and 32, and
            // the list styles 34 to 37 are not native, and every style accepted by the other
            // position-30 checks apart from isIconListType is native too.
            switch (adStyle) {
                case BASE_EXTERNAL_ADV_STYLE2:
                case BASE_EXTERNAL_ADV_STYLE3:
                case BASE_EXTERNAL_ADV_STYLE4:
                case BASE_EXTERNAL_ADV_STYLE5:
                case BASE_EXTERNAL_ADV_STYLE6:
                case BASE_EXTERNAL_ADV_STYLE7:
                case BASE_EXTERNAL_ADV_STYLE8:
                case BASE_EXTERNAL_ADV_STYLE10:
                case BASE_EXTERNAL_ADV_STYLE11:
                case BASE_EXTERNAL_ADV_STYLE12:
                case BASE_EXTERNAL_ADV_STYLE13:
                case BASE_EXTERNAL_ADV_STYLE14:
                case BASE_EXTERNAL_ADV_STYLE15:
                case BASE_EXTERNAL_ADV_STYLE16:
                case BASE_EXTERNAL_ADV_STYLE17:
                case BASE_EXTERNAL_ADV_STYLE18:
                case BASE_EXTERNAL_ADV_STYLE19:
                case BASE_EXTERNAL_ADV_STYLE20:
                case BASE_EXTERNAL_ADV_STYLE21:
                case BASE_EXTERNAL_ADV_STYLE22:
                case BASE_EXTERNAL_ADV_STYLE23:
                case BASE_EXTERNAL_ADV_STYLE24:
                case BASE_EXTERNAL_ADV_STYLE25:
                case BASE_EXTERNAL_ADV_STYLE26:
                case BASE_EXTERNAL_ADV_STYLE27:
                case BASE_EXTERNAL_ADV_STYLE28:
                case BASE_EXTERNAL_ADV_STYLE29:
                case BASE_EXTERNAL_ADV_STYLE30:
                case BASE_EXTERNAL_ADV_STYLE31:
                case BASE_EXTERNAL_ADV_STYLE33:
                    return true;
                default:
                    return false;

            }
        }
    }

}
