/*
 * Compose Saver that keeps a list of Uri values across state saving by storing their string forms.
 * save maps each Uri through toString and restore rebuilds each one with Uri.parse, both keeping
 * list order.
 */
package com.obtatro.ai.gemini.sample.util;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

public final class UriSaver implements Saver<List<Uri>, List<String>> {
   public static final int $stable = 0;

   public List<String> save(SaverScope $this$save, List<Uri> value) {
      Collection<Uri> $this$mapTo$iv$iv = value;
      // Sized to the input because each Uri yields exactly one string; an empty list saves as an
      // empty list.
      ArrayList<String> destination$iv$iv = new ArrayList<>(value.size());
      Iterator<Uri> iterator = $this$mapTo$iv$iv.iterator();

      while(iterator.hasNext()) {
         Uri item$iv$iv = iterator.next();
         String text = item$iv$iv.toString();
         destination$iv$iv.add(text);
      }

      return destination$iv$iv;
   }

   public List<Uri> restore(List<String> value) {
      Collection<Uri> destination$iv$iv = new ArrayList<>(value.size());
      Iterator<String> iterator = value.iterator();

      while(iterator.hasNext()) {
         String item$iv$iv = iterator.next();
         Uri uri = Uri.parse(item$iv$iv);
         destination$iv$iv.add(uri);
      }

      // Returns a new ArrayList holding the parsed Uris in their saved order.
      return new ArrayList<>(destination$iv$iv);
   }
}
