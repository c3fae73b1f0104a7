/*
 * Supplies a fragment's arguments bundle on demand as a no-argument function, failing fast when
 * that bundle is missing.
 */
package com.elvarix.prodiahomeservicev2.logbook.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public ArgumentsProvider(Fragment fragment) {
      // Arity 0 matches Function0, since invoke takes no parameters.
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      Bundle arguments = this.fragment.getArguments();
      if (arguments != null) {
         return arguments;
      } else {
         StringBuilder builder = new StringBuilder("Fragment ");
         Fragment owner = this.fragment;
         // The message names the fragment through its toString.
         throw new IllegalStateException(builder.append(owner).append(" has null arguments").toString());
      }
   }
}
