/*
 * Turns a comment string into a vertical stack of image, link and text rows. setText has Utility
 * collect the image entries and the link entries, then replaces their tags with placeholder marks.
 * It reduces the string to a run of the letters i, l and t and walks that run, taking the next
 * unused entry from the matching list for each letter. Text rows get clickable spans on 《…》 titles
 * through linkifyBookTitles, and a touch that ends on such a span calls launchSearch. Image and
 * link row clicks read eventListener, which setIEventListener sets.
 */
package com.qq.reader.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.feed.model.KeyValuePair;
import app.feed.model.PairInfo;
import app.jump.JumpUtils;
import app.reader.base.listener.ItemClickContext;
import app.reader.dialog2.ColorClickableSpan;
import app.reader.dialog2.SpanLinkMovement;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.NativeBookStoreCommonSearchActivity;
import com.qq.reader.common.emotion.EmoUtils;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.config.AppConstant;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

/**
 * 这里是评论详情里面的内容生成器。 其一可以对字符串按照图片、链接、文字分界，转化成图文混排。
 * 其二，文字里面匹配诸如《*》括号标记的书名。可以给它点击的链接标志，方便用户查找书籍。
 * 其三，给列表里的图片和链接添加跳转地址。
 */
public class CommentDetailContentView extends LinearLayout {

    public CommentDetailContentView(Context context) {
        super(context);
        initOrientation();
    }

    public CommentDetailContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOrientation();
    }

    /**
     * Both constructors call this, so the rows that setText adds always stack top to bottom.
     */
    public final void initOrientation() {
        setOrientation(VERTICAL);
    }

    /**
     * 设置点击时的事件处理器。
     * 
     * @param listener 事件处理器。
     */
    public void setIEventListener(ItemClickContext listener) {
        // Read only when an image or link row is clicked, so it may be set before or after
        // setText.
        eventListener = listener;
    }

    /**
     * 非常重要的一个函数。处理一个字符串。生成里面的图文。
     */
    public void setText(CharSequence chars) {
        // 首先收集所有的图片和链接，再把图片、链接标签替换成占位标记。
        this.removeAllViews();
        // chars must be non-null, since toString is called on it without a check.
        String tempStr = chars.toString();
        ArrayList<KeyValuePair> imgKeyValuePairs = new ArrayList<>();
        ArrayList<PairInfo> pairInfos = new ArrayList<>();
        // The rows below use these two lists front to back, so the nth i letter takes entry n of
        // imgKeyValuePairs and the nth l letter takes entry n of pairInfos.
        Utility.handleAllElements(tempStr, imgKeyValuePairs,
                pairInfos);

        // Both image tag forms collapse to the same &&img&& mark, so the letter run later cannot
        // tell them apart.
        tempStr = Utility.filterURLImgTagWithReplacement(tempStr, "&&img&&");

        tempStr = Utility.filterImgTagWithReplacement(tempStr, "&&img&&");

        tempStr = Utility.filterURLTextWithReplacement(tempStr, "&&link&&");

        // Splitting on both marks leaves only the text between elements, and marks that touch
        // produce empty pieces. For example, "a&&img&&&&link&&b" splits into "a", "", "b", and the
        // loop below keeps only a and b.
        String chs[] = tempStr.split("&&img&&|&&link&&");

        ArrayList<String> midStr = new ArrayList<String>();
        for (int i = 0; chs != null && i < chs.length; ++i) {
            if (!TextUtils.isEmpty(chs[i]))
                midStr.add(chs[i]);
        }
        // 然后，我弄好了图片，链接，
        // 我把剩下的字符内容的部分给弄出来，
        // 现在我拿到tempStr的就是以图/链接/文标记序列的字符串
        // 现在我让里面的内容替换成以 i代表图，l代表链接 t代表文字的标记序列
        for (int i = 0; i < midStr.size(); ++i) {
            // Each kept text piece becomes &&text&&, so afterwards the string holds only marks.
            // For example, "a&&img&&b" becomes "&&text&&&&img&&&&text&&".
            tempStr = tempStr.replace(midStr.get(i), "&&text&&");
        }
        // Mapping the marks to letters turns the example above into "tit": one row per letter, in
        // reading order.
        tempStr = tempStr.replace("&&img&&", "i");
        tempStr = tempStr.replace("&&link&&", "l");
        tempStr = tempStr.replace("&&text&&", "t");
        tempStr = tempStr.trim();

        // Each of these three cursors into imgKeyValuePairs, pairInfos and midStr moves on only
        // when a row of its own kind is added.
        int picturePosition = 0, linkPosition = 0, textPosition = 0;
        for (int i = 0; tempStr != null && i < tempStr.length(); i++) {
            String currentChar = tempStr.substring(i, i + 1);
            if ("i".equals(currentChar)) {
                // If there are more i letters than collected images, the extra letters add no row
                // instead of reading past the list.
                if (picturePosition >= imgKeyValuePairs.size())
                    continue;
                View layoutView = View.inflate(getContext(), R.layout.comment_detail_conent_img_item, null);

                final ImageView imageView = (ImageView) layoutView.findViewById(R.id.iv_image);
                // The row starts at full width and a fixed height from dimens, so it has a size
                // before the bitmap arrives.
                imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getResources()
                        .getDimensionPixelOffset(R.dimen.comment_detail_conent_img_max_height)));

                // Captured as final, so the click handler keeps this row's entry after
                // picturePosition moves on.
                final KeyValuePair pair = imgKeyValuePairs.get(picturePosition);

                RequestOptions options = ImageUtils.getLocalstoreCommonOptions()
                        .placeholder(R.drawable.home_default_block_icon);
                ImageUtils.displayImage(getContext(), imgKeyValuePairs.get(picturePosition).key,
                        imageView, options, new RequestListener<Bitmap>() {
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model,
                                    Target<Bitmap> target, DataSource dataSource,
                                    boolean isFirstResource) {
                                if (resource != null) {
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    // Scales the bitmap to the screen width minus both side
                                    // margins and keeps its aspect ratio. For example, screen
                                    // 1080, margin 30 and a 600 by 400 bitmap give (1080 - 60) *
                                    // 400 / 600 = 680.
                                    int imgHeight = (AppConstant.screenWidth
                                            - ReaderApplication.getInstance().getResources()
                                                    .getDimensionPixelOffset(R.dimen.comment_detail_coment_margin_left_right) * 2)
                                            * height / width;
                                    imageView.setLayoutParams(
                                            new LayoutParams(LayoutParams.MATCH_PARENT, imgHeight));
                                }
                                // Returning false lets Glide go on and put the bitmap into the
                                // image view itself.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model,
                                    Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }
                        });
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (eventListener != null && pair != null
                                && !TextUtils.isEmpty(pair.value)) {
                            // 跳转处理对象此处为 null 引用
                            ((JumpUtils) null).doAction(eventListener.getFromActivity(),
                                    pair.value);

                        }
                    }
                });
                addView(layoutView);
                picturePosition++;
            } else if ("l".equals(currentChar)) {
                // Extra l letters beyond the collected links are skipped in the same way.
                if (linkPosition >= pairInfos.size())
                    continue;
                View layoutView = View.inflate(getContext(), R.layout.comment_detail_conent_link_item, null);
                final PairInfo pair = pairInfos.get(linkPosition);
                TextView textView = (TextView) layoutView.findViewById(R.id.tv_text);
                // A missing or empty detail leaves the layout's default text.
                if (pair != null && !TextUtils.isEmpty(pair.detail))
                    textView.setText(pair.detail);
                textView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (eventListener != null && pair != null
                                && !TextUtils.isEmpty(pair.label)) {
                            // 跳转处理对象此处为 null 引用
                            ((JumpUtils) null).doAction(eventListener.getFromActivity(),
                                    pair.label);

                        }
                    }
                });
                addView(layoutView);
                linkPosition++;
            } else if ("t".equals(currentChar)) {
                // Extra t letters beyond the kept text pieces are skipped.
                if (textPosition >= midStr.size())
                    continue;
                String textShow = midStr.get(textPosition);
                View layoutView = View.inflate(getContext(), R.layout.comment_detail_conent_text_item, null);
                TextView textView = (TextView) layoutView.findViewById(R.id.tv_text);

                // Only a text row that is the very first row of all loses its layout padding.
                if (picturePosition == 0 && textPosition == 0 && linkPosition == 0) {
                    layoutView.setPadding(0, 0, 0, 0);
                }

                SpannableString spannable = new SpannableString(textShow);
                linkifyBookTitles(spannable);
                // Sets the movement method that handles touches on the title spans added just
                // above.
                textView.setMovementMethod(SpanLinkMovement.getInstance());
                textView.setText(EmoUtils.getEmoDrawableString(
                        ReaderApplication.getInstance().getApplicationContext(), spannable,
                        textView.getTextSize()));
                addView(layoutView);
                textPosition++;
            }
        }
        if (midStr.size() > 0)
            midStr.clear();
    }

    /**
     * 给《》中的书名加上可点击的搜索链接。
     */
    public final void linkifyBookTitles(SpannableString ss) {
        // count caps the loop at 100 matched titles.
        int offset = 0;
        int count = 0;

        // Find the first occurrence, if any
        offset = TextUtils.indexOf(ss, '\u300a', offset);

        // 最多处理 100 个书名
        while (offset > -1 && count < 100) {
            try {
                // Find the end
                int end = TextUtils.indexOf(ss, '\u300b', offset);
                // When no 》 follows, indexOf gives -1 and matching stops, even if later complete
                // pairs exist.
                if (end > 0) {
                    // Got a complete match
                    CharSequence matchString = ss.subSequence(offset + 1, end);
                    ColorClickableSpan span = new ColorClickableSpan() {
                        @Override
                        public void onTouch(View widget, MotionEvent m) {
                            // A move marks the span selected and redraws it. An up event after at
                            // least one move clears it and starts the search, so an up with no
                            // move before it starts no search.
                            if (m.getAction() == MotionEvent.ACTION_MOVE) {
                                if (!selected) {
                                    selected = true;
                                    widget.postInvalidate();
                                }
                            } else if (m.getAction() == MotionEvent.ACTION_UP && selected) {
                                selected = false;
                                widget.postInvalidate();
                                launchSearch(url);
                            }
                        }
                    };
                    span.selected = false;
                    span.url = matchString.toString();
                    ss.setSpan(span, offset, end + 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    // The next search starts one past this 《, not past its 》, so a second 《 before
                    // the same 》 starts another span that ends at that 》.
                    offset = offset + 1;
                } else {
                    break;
                }
            } catch (Exception e) {
                // Any exception is logged and ends matching, and the spans already set stay in
                // place.
                Log.printErrStackTrace("CommentDetailContentView", e, null, null);
                break;
            }
            // Find the next occurrence, if any
            offset = TextUtils.indexOf(ss, '\u300a', offset);
            count++;
        }
    }

    /**
     * 打开搜索页面，搜索指定的关键字。
     */
    public final void launchSearch(String key) {
        Context ctx = getContext();
        if (ctx != null) {
            Intent intent = new Intent();
            intent.setClass(ctx, NativeBookStoreCommonSearchActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets the start work when the view's context is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The keyword is passed under the extra key searchkey.
            intent.putExtra("searchkey", key);
            ctx.startActivity(intent);
        }
    }

    /**
     * Null until setIEventListener is called, and the row click handlers check it before use.
     */
    public ItemClickContext eventListener = null;
}
