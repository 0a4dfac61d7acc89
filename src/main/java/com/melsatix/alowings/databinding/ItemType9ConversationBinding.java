/*
 * Wraps a layout whose only view is a TextView root, so tvConversation and getRoot() return the
 * same object. bind does no lookups: it rejects a null view and casts anything else.
 */
package com.melsatix.alowings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsatix.alowings.R;

public final class ItemType9ConversationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvConversation;

  private ItemType9ConversationBinding(@NonNull TextView rootView,
      @NonNull TextView tvConversation) {
    this.rootView = rootView;
    this.tvConversation = tvConversation;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType9ConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType9ConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_type_9_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType9ConversationBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so null is the only input checked. The
    // annotation alone does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextView tvConversation = (TextView) rootView;

    return new ItemType9ConversationBinding((TextView) rootView, tvConversation);
  }
}
