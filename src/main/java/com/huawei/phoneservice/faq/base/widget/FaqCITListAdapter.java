/*
 * Abstract RecyclerView adapter base whose rows use FaqCITViewHolder.
 */
package com.huawei.phoneservice.faq.base.widget;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FaqCITListAdapter extends RecyclerView.Adapter<FaqCITViewHolder> {
}
