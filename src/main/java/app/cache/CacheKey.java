/*
 * Holds a cached item's name, source, start/end range and metadata, and makes keys equal by name,
 * source, start and end alone. Keys that differ only in tag, type, enabled flag or owner count as
 * the same key.
 */
package app.cache;

import db.CacheOwner;

public class CacheKey {
   public String tag = "";
   public String name;
   public String source;
   public int start;
   public int end;
   public CacheOwner owner;
   public Class type;
   public boolean enabled;

   public CacheKey(String name, String source, int start, int end, Class type, String tag, boolean enabled, CacheOwner owner) {
      this.name = name;
      this.source = source;
      this.start = start;
      this.end = end;
      this.type = type;
      this.tag = tag;
      this.enabled = enabled;
      this.owner = owner;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && CacheKey.class == o.getClass()) {
         CacheKey other = (CacheKey) o;
         if (this.start != other.start) {
            return false;
         } else if (this.end != other.end) {
            return false;
         } else if (!this.name.equals(other.name)) {
            return false;
         } else {
            return this.source.equals(other.source);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Computes ((name·31 + source)·31 + start)·31 + end from the same four fields equals
      // compares, so equal keys always hash equally. A null name or source throws
      // NullPointerException here and in equals.
      int result = this.name.hashCode() * 31;
      int combined = (result + this.source.hashCode()) * 31;
      result = (combined + this.start) * 31 + this.end;
      return result;
   }
}
