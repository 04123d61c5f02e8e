package com.obtatro.ai.gemini.sample.util;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.ei5;
import unnamed.fi5;
import unnamed.kn0;

/**
 * Saves a list of Uris as their string forms and parses them back on restore, keeping the order.
 */
public final class UriSaver implements ei5 {
   public static final int $stable = 0;

   public List<String> save(fi5 $this$save, List<Uri> value) {
      Collection<Uri> $this$mapTo$iv$iv = value;
      ArrayList<String> destination$iv$iv = new ArrayList<>(kn0.N(value, 10));
      Iterator<Uri> iterator = $this$mapTo$iv$iv.iterator();

      while(iterator.hasNext()) {
         Uri item$iv$iv = iterator.next();
         String text = item$iv$iv.toString();
         destination$iv$iv.add(text);
      }

      return destination$iv$iv;
   }

   public List<Uri> restore(List<String> value) {
      Collection<Uri> destination$iv$iv = new ArrayList<>(kn0.N(value, 10));
      Iterator<String> iterator = value.iterator();

      while(iterator.hasNext()) {
         String item$iv$iv = iterator.next();
         Uri uri = Uri.parse(item$iv$iv);
         destination$iv$iv.add(uri);
      }

      // Restore always hands back a new ArrayList.
      return new ArrayList<>(destination$iv$iv);
   }

   /**
    * Untyped entry point. A list holding anything other than Uri fails with ClassCastException
    * once its items are read.
    */
   @Override
   public Object save(fi5 $this$save, Object value) {
      return save($this$save, (List) value);
   }

   @Override
   public Object restore(Object value) {
      return restore((List) value);
   }
}
