package com.elvarix.prodiahomeservicev2.logbook.fragments;

import android.os.Bundle;
import android.support.v4.media.b_2;

import androidx.fragment.app.Fragment;

import md.a_2;

import nd.i_2;

/**
 * Supplies the fragment's arguments bundle on demand.
 */
public final class ArgumentsProvider extends i_2 implements a_2 {
   public final Fragment fragment;

   public ArgumentsProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object a() {
      Bundle arguments = this.fragment.getArguments();
      // A missing bundle fails immediately, with a message naming the fragment, instead of passing
      // on null.
      if (arguments != null) {
         return arguments;
      } else {
         StringBuilder builder = b_2.a("Fragment ");
         Fragment owner = this.fragment;
         throw new IllegalStateException(builder.append(owner).append(" has null arguments").toString());
      }
   }
}
