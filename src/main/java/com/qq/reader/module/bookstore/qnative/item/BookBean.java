/*
 * Holds one book's fields with getters and setters, and turns its price and status fields into a
 * single cover tag. showDisplayDiscount writes into one of two view setups depending on the build
 * flavor: a tag container with image and text for OPPO or Vivo, or a single text view for Huawei.
 * Both setups pick the tag with the same priority: free, then an mLimitDiscount of 0, then a
 * discount, then hardcover, then finished. The inner entity classes hold the ext and stat_params
 * sub-objects.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;

import org.json.JSONObject;

public class BookBean extends BaseBean {
    public int bid;
    public String title;
    public String author;
    public String intro;
    public String cpushName;
    public int unitprice;
    public int price;
    public int totalWords;
    public int lastChapter;
    public int free;
    public int finished;
    public int auth;
    public int exquisite;
    public int updateTime;
    public int form;
    public int displayDiscount;
    public String categoryName;
    public double bookScore;
    /**
     * Defaults to -1, so its tag is chosen only when the value is set to exactly 0.
     */
    public int mLimitDiscount = -1;
    public boolean isHardCover = false;
    public ExtEntity ext;
    public StatParamsEntity stat_params;
    public String catel2name;
    public String catel3name;
    public String xmtag = null;
    public JSONObject limitLeftTime = null;

    public String getAuthor() {
        return author;
    }

    public double getBookScore() {
        return bookScore;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCpushName() {
        return cpushName;
    }

    public int getForm() {
        return form;
    }

    public int getDisplayDiscount() {
        return displayDiscount;
    }

    public int getFree() {
        return free;
    }

    public int getBid() {
        return this.bid;
    }

    public int getAuth() {
        return this.auth;
    }

    public ExtEntity getExt() {
        return ext;
    }

    public String getTitle() {
        return this.title;
    }

    public String getIntro() {
        return this.intro;
    }

    public int getPrice() {
        return this.price;
    }

    public int getTotalWords() {
        return this.totalWords;
    }

    public int getLastChapter() {
        return this.lastChapter;
    }

    public int getExquisite() {
        return exquisite;
    }

    public int getFinished() {
        return finished;
    }

    public String getCatel2name() {
        return this.catel2name;
    }

    public String getCatel3name() {
        return this.catel3name;
    }

    public int getUnitprice() {
        return unitprice;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setStat_params(StatParamsEntity stat_params) {
        this.stat_params = stat_params;
    }

    public StatParamsEntity getStat_params() {
        return stat_params;
    }


    public void setCpushName(String cpushName) {
        this.cpushName = cpushName;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setTotalWords(int totalWords) {
        this.totalWords = totalWords;
    }

    public void setLastChapter(int lastChapter) {
        this.lastChapter = lastChapter;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public void setCatel2name(String mCatel2name) {
        this.catel2name = mCatel2name;
    }

    public void setCatel3name(String mCatel3name) {
        this.catel3name = mCatel3name;
    }

    public void setBookScore(double bookScore) {
        this.bookScore = bookScore;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDisplayDiscount(int displayDiscount) {
        this.displayDiscount = displayDiscount;
    }

    public void setExquisite(int exquisite) {
        this.exquisite = exquisite;
    }

    public void setExt(ExtEntity ext) {
        this.ext = ext;
    }

    public void setUnitprice(int unitprice) {
        this.unitprice = unitprice;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public JSONObject getLimitLeftTime() {
        return limitLeftTime;
    }

    public String getXmtag() {
        return xmtag;
    }

    /**
     * Either view may be null. The container branch needs a non-null container and an OPPO or Vivo
     * flavor; otherwise the text branch needs a non-null text view and a Huawei flavor. If neither
     * holds, nothing changes.
     */
    public void showDisplayDiscount(View mTagContainView, TextView mTagView) {
        if (mTagContainView != null && (FlavorUtils.isOPPO() || FlavorUtils.isVivo())) {
            ImageView tagImg = (ImageView) mTagContainView.findViewById(R.id.img_book_cover_tag);
            TextView tagText = (TextView) mTagContainView.findViewById(R.id.tv_book_cover_tag);
            {
                // Hides the image and clears the text first, so a view still showing another
                // book's tag starts empty before a branch fills it.
                tagImg.setVisibility(View.GONE);
                tagText.setText("");
                // The checks run in order and the first match wins, so a book that is free,
                // discounted and finished shows only the free tag.
                if (free == 1) {
                    mTagContainView.setVisibility(View.VISIBLE);
                    tagText.setBackgroundResource(R.drawable.book_cover_tag_orange);
                    tagText.setText(CommonUtility.getStringById(R.string.local_detail_item30));
                } else if (mLimitDiscount == 0) {
                    mTagContainView.setVisibility(View.VISIBLE);
                    tagText.setBackgroundResource(R.drawable.book_cover_tag_orange);
                    tagText.setText(CommonUtility.getStringById(R.string.local_detail_item31));
                } else if (displayDiscount > 0 && displayDiscount < 100) {
                    mTagContainView.setVisibility(View.VISIBLE);
                    tagText.setBackgroundResource(R.drawable.book_cover_tag_orange);
                    // Whole tenths print as an integer and the rest as a decimal. For example, 80
                    // gives 8 and 85 gives 8.5, each followed by the local_detail_item32 string.
                    if (displayDiscount % 10 == 0) {
                        tagText.setText((displayDiscount / 10) + CommonUtility.getStringById(R.string.local_detail_item32));
                    } else {
                        tagText.setText((displayDiscount / 10.0)
                                + CommonUtility.getStringById(R.string.local_detail_item32));
                    }
                } else if (isHardCover) {
                    mTagContainView.setVisibility(View.VISIBLE);
                    tagText.setBackgroundResource(R.drawable.book_cover_tag_red);
                    tagText.setText(R.string.category_format_hardcover);
                } else if (auth != 5 && finished == 1) {
                    mTagContainView.setVisibility(View.VISIBLE);
                    tagText.setBackgroundResource(R.drawable.book_cover_tag_green);
                    tagText.setText(R.string.category_format_finished);
                } else {
                    mTagContainView.setVisibility(View.GONE);
                }
            }
        } else if (mTagView != null && FlavorUtils.isHuaWei()) {
            // Resets to a translucent background and empty text before a branch applies its own.
            mTagView.setBackgroundResource(R.drawable.translucent);
            mTagView.setText("");
            if (free == 1) {
                mTagView.setVisibility(View.VISIBLE);
                mTagView.setBackgroundResource(R.drawable.bg_tag_yellow);
                mTagView.setText(CommonUtility.getStringById(R.string.local_detail_item30));
            } else if (mLimitDiscount == 0) {
                mTagView.setVisibility(View.VISIBLE);
                mTagView.setBackgroundResource(R.drawable.bg_tag_yellow);
                mTagView.setText(CommonUtility.getStringById(R.string.local_detail_item31));
            } else if (displayDiscount > 0 && displayDiscount < 100) {
                mTagView.setVisibility(View.VISIBLE);
                mTagView.setBackgroundResource(R.drawable.bg_tag_yellow);
                if (displayDiscount % 10 == 0) {
                    mTagView.setText((displayDiscount / 10) + CommonUtility.getStringById(R.string.local_detail_item32));
                } else {
                    mTagView.setText((displayDiscount / 10.0)
                            + CommonUtility.getStringById(R.string.local_detail_item32));
                }
            } else if (isHardCover) {
                mTagView.setVisibility(View.VISIBLE);
                mTagView.setBackgroundResource(R.drawable.bg_tag_red);
                mTagView.setText(CommonUtility.getStringById(R.string.category_format_hardcover));
            } else if (auth != 5 && finished == 1) {
                mTagView.setVisibility(View.VISIBLE);
                mTagView.setBackgroundResource(R.drawable.bg_tag_yellow);
                mTagView.setText(CommonUtility.getStringById(R.string.category_format_finished));
            } else {
                // With no tag chosen, only the text is cleared and the view's visibility is left
                // as it was.
                mTagView.setText("");
            }
        }
    }

    public boolean isHardCover() {
        return isHardCover;
    }

    /**
     * Non-static inner class, so an instance can only be created through an enclosing BookBean.
     */
    public class StatParamsEntity extends BaseBean {
        public String alg;
        public int origin;
        public int data_type;

        public void setAlg(String alg) {
            this.alg = alg;
        }

        public void setOrigin(int origin) {
            this.origin = origin;
        }

        public void setData_type(int data_type) {
            this.data_type = data_type;
        }

        public String getAlg() {
            return alg;
        }

        public int getOrigin() {
            return origin;
        }

        public int getData_type() {
            return data_type;
        }
    }

    /**
     * Also a non-static inner class; it holds read_percent as a string.
     */
    public class ExtEntity extends BaseBean {
        public String read_percent;

        public void setRead_percent(String read_percent) {
            this.read_percent = read_percent;
        }

        public String getRead_percent() {
            return read_percent;
        }
    }
}
