/*
 * Gathers lowercase strings that describe a view and tests them against keyword lists. a(view)
 * collects the view's own identifiers: the result of d_2.i, its tag, its content description and
 * its resource entry name. b(view) collects visible text, walking down through child views.
 * c(texts, keywords) reports whether any collected string contains any keyword.
 */
package com.facebook.appevents.b0;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
  /**
   * Checks texts in list order and returns at the first text that contains any keyword as a
   * substring; if either list is empty it returns false. Example: texts ["add to cart"] with
   * keywords ["cart"] gives true on the first text.
   */
  public static boolean c(
      final List<String> textsFromView, final List<String> buttonTextKeywords) {
    if (com.facebook.internal.f0.i.a.b(b_2.class)) {
      return false;
    }
    try {
      for (final String s : textsFromView) {
        boolean matched = false;
        if (!com.facebook.internal.f0.i.a.b(b_2.class)) {
          try {
            for (String keyword : buttonTextKeywords) {
              // contains is case-sensitive, and the texts from a and b are lowercased, so a
              // keyword needs to be lowercase to match.
              if (s.contains(keyword)) {
                matched = true;
                break;
              }
            }
          } catch (Throwable t) {
            com.facebook.internal.f0.i.a.a(t, b_2.class);
          }
        }
        if (matched) {
          return true;
        }
      }
      return false;
    } catch (Throwable t) {
      com.facebook.internal.f0.i.a.a(t, b_2.class);
      return false;
    }
  }

  public static List<String> a(View view) {
    if (com.facebook.internal.f0.i.a.b(b_2.class)) {
      return null;
    }

    try {
      ArrayList<String> identifiers = new ArrayList<>();

      identifiers.add(com.facebook.appevents.c0.k.d_2.i(view));


      if (view.getTag() != null) {
        identifiers.add(view.getTag().toString());
      }
      if (view.getContentDescription() != null) {
        identifiers.add(view.getContentDescription().toString());
      }
      try {
        if (view.getId() != View.NO_ID) {
          // Resource names have the form "package:type/entry". For example,
          // "com.example:id/pay_button" splits into two parts and "pay_button" is kept. A name
          // with any other number of slashes adds nothing.
          String[] items = view.getResources().getResourceName(view.getId()).split("/");
          if (items.length == 2) {
            identifiers.add(items[1]);
          }
        }
      } catch (Resources.NotFoundException e) {
      }

      List<String> filteredIdentifiers = new ArrayList<>();
      for (String text : identifiers) {
        // Empty strings and strings over 100 characters are dropped; a string of exactly 100
        // characters is kept.
        if (text.isEmpty() || text.length() > 100) {
          continue;
        }
        filteredIdentifiers.add(text.toLowerCase());
      }
      return filteredIdentifiers;
    } catch (Throwable t) {
      com.facebook.internal.f0.i.a.a(t, b_2.class);
      return null;
    }
  }

  public static List<String> b(final View view) {
    if (com.facebook.internal.f0.i.a.b(b_2.class)) {
      return null;
    }

    try {
      ArrayList<String> textsFromView = new ArrayList<>();

      // EditText is a TextView subclass, so this check has to come first; text the user typed is
      // never collected.
      if (view instanceof EditText) {
        return textsFromView;
      }

      if (view instanceof TextView) {
        String text = ((TextView) view).getText().toString();
        // The limit here is strict: 99 characters are kept and 100 are dropped, unlike the filter
        // in a.
        if (!text.isEmpty() && text.length() < 100) {
          textsFromView.add(text.toLowerCase());
        }
        return textsFromView;
      }

      // Any other view contributes its children's texts from d_2.b, depth first and in child
      // order.
      for (View child : com.facebook.appevents.c0.k.d_2.b(view)) {
        textsFromView.addAll(b(child));
      }
      return textsFromView;
    } catch (Throwable t) {
      com.facebook.internal.f0.i.a.a(t, b_2.class);
      return null;
    }
  }
}
