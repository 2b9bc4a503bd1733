/*
 * Holds the keyword rules parsed from a JSON string, each made up of an event name, keywords and a
 * value. f clears the shared static list d, fills it through a, and then calls e. e passes to a0.b
 * every key of a0.d that no rule names. Readers take copies through d(), b() and c().
 */
package com.facebook.appevents.b0;

import com.facebook.appevents.a0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class c_2 {
  /**
   * Event name the rule was stored under, returned by c().
   */
  public String a_4;
  /**
   * Keywords split from the "k" string on commas.
   */
  public List<String> b;
  /**
   * Raw "v" string, or "" when the key is missing.
   */
  public String c;

  /**
   * Shared by all callers: f empties it, a appends to it, and d() and e read it.
   */
  public static List<c_2> d = new ArrayList<>();

  public c_2(String eventName, List<String> keywords, String value) {
    this.a_4 = eventName;
    this.b = keywords;
    this.c = value;
  }

  public static void a(JSONObject jsonRules) {
    if (com.facebook.internal.f0.i.a.b(c_2.class)) {
      return;
    }

    try {
      // Example: {"purchase":{"k":"buy,pay","v":"1"}} yields one rule named "purchase" with
      // keywords ["buy","pay"] and value "1".
      Iterator<String> keysItr = jsonRules.keys();
      while (keysItr.hasNext()) {
        String eventName = keysItr.next();
        JSONObject ruleObject = jsonRules.optJSONObject(eventName);
        if (ruleObject == null) {
          continue;
        }

        // optString returns "" for a missing key, so a rule without "k" is skipped. split keeps
        // spaces, so "buy, pay" gives " pay".
        String keywords = ruleObject.optString("k");
        String value = ruleObject.optString("v");
        if (keywords.isEmpty()) {
          continue;
        }

        c_2 rule =
            new c_2(eventName, Arrays.asList(keywords.split(",")), value);
        d.add(rule);
      }
    } catch (Throwable t) {
      com.facebook.internal.f0.i.a.a(t, c_2.class);
    }
  }

  public static void e() {
    if (com.facebook.internal.f0.i.a.b(c_2.class)) {
      return;
    }
    try {
      // a0.a() is called only while a0.b_4 is false, and always before a0.d is copied.
      if (!a0.b_4.get()) {
        a0.a();
      }
      HashMap eventSuggestionMap = new HashMap<>(a0.d);
      if (eventSuggestionMap.isEmpty()) {
        return;
      }

      Set<String> eventNames = new HashSet<>();
      for (c_2 rule : d) {
        eventNames.add(rule.c());
      }

      List<String> newSuggestedEvents = new ArrayList<>();
      // Example: with map keys {"A","B"} and rule names {"A"}, a0.b receives ["B"].
      for (String key : (Set<String>) eventSuggestionMap.keySet()) {
        if (!eventNames.contains(key)) {
          newSuggestedEvents.add(key);
        }
      }

      if (!newSuggestedEvents.isEmpty()) {
        a0.b(newSuggestedEvents);
      }
    } catch (Throwable t) {
      com.facebook.internal.f0.i.a.a(t, c_2.class);
    }
  }

  public static List<c_2> d() {
    if (com.facebook.internal.f0.i.a.b(c_2.class)) {
      return null;
    }

    try {
      // A copy, so later clear or add calls on d don't change a list a caller is iterating.
      return new ArrayList<>(d);
    } catch (Throwable t) {
      com.facebook.internal.f0.i.a.a(t, c_2.class);
      return null;
    }
  }

  public static void f(String jsonString) {
    if (com.facebook.internal.f0.i.a.b(c_2.class)) {
      return;
    }

    try {
      // Clearing first means malformed JSON, which is swallowed below, leaves zero rules, and a.b
      // then stops at its isEmpty check.
      d.clear();
      JSONObject rulesJsonObject = new JSONObject(jsonString);
      a(rulesJsonObject);

      // e runs after a because it compares against the names of the rules just parsed.
      e();
    } catch (JSONException e) {

    } catch (Throwable t) {
      com.facebook.internal.f0.i.a.a(t, c_2.class);
    }
  }

  public List<String> b() {
    if (com.facebook.internal.f0.i.a.b(this)) {
      return null;
    }
    try {
      // Returns a copy, so callers can't modify the rule's keyword list.
      return new ArrayList<>(b);
    } catch (Throwable th) {
      com.facebook.internal.f0.i.a.a(th, this);
      return null;
    }
  }

  public String c() {
    if (com.facebook.internal.f0.i.a.b(this)) {
      return null;
    }
    try {
      return a_4;
    } catch (Throwable th) {
      com.facebook.internal.f0.i.a.a(th, this);
      return null;
    }
  }
}
