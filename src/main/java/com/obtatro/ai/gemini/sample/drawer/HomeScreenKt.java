/*
 * Holds two composable functions with one shape: a skip check on the incoming change mask, a body,
 * then registration of a lambda that calls the same function again. HomeScreen's body builds a
 * column node and passes it two fixed strings through L0_2.b. HomeScreenPreview's body only calls
 * HomeScreen with a zero mask.
 */
package com.obtatro.ai.gemini.sample.drawer;

import C0.I_2;

import D7.L_2;

import E0.g_2;

import Q.L0_2;
import Q.Q_2;

import Q7.a_2;

import R7.t_2;

import T.L1_2;
import T.S0_2;
import T.e1_2;
import T.k_2;
import T.n_2;
import T.q_2;
import T.z_2;

import androidx.compose.foundation.layout.p_2;

import f0.c_2;
import f0.h_2;
import f0.j_2;

import z.b_2;
import z.i_2;
import z.m_2;

public final class HomeScreenKt {
   public static final void HomeScreen(n_2 $composer, int $changed) {
      n_2 composer = $composer.p(1159855533);
      // The body is skipped only when the mask is zero and u() returns true; any nonzero $changed
      // forces it to run.
      if ($changed == 0 && composer.u()) {
         composer.z();
      } else {
         if (q_2.H()) {
            q_2.Q(1159855533, $changed, -1, "com.obtatro.ai.gemini.sample.drawer.HomeScreen (HomeScreen.kt:13)");
         }

         j_2 modifier = p_2.e(j_2.a_5, 0.0F, 1, (Object) null);
         I_2 measurePolicy = i_2.a(b_2.a.b(), c_2.a.g(), composer, 54);
         int compositeKeyHash = k_2.a(composer, 0);
         z_2 localMap = composer.D();
         j_2 materializedModifier = h_2.e(composer, modifier);
         g_2.a_2 nodeOps = g_2.a_5;
         a_2 factory = nodeOps.a();
         if (!(composer.v() instanceof T.g_2)) {
            k_2.c();
         }

         // Column node: create or reuse it, then apply measure policy, locals and modifier
         composer.t();
         // m() picks between creating a fresh node from the factory and calling F() on the
         // existing one; both paths then reach the same updater steps.
         if (composer.m()) {
            composer.h(factory);
         } else {
            composer.F();
         }

         n_2 updater = L1_2.a(composer);
         L1_2.b(updater, measurePolicy, nodeOps.c());
         L1_2.b(updater, localMap, nodeOps.e());
         Q7.p_2 setCompositeKeyHash = nodeOps.b();
         // The key hash is written when m() is true or when the stored f() value differs; for
         // example, a stored 7 against a new 9 runs both H and r.
         if (updater.m() || !t_2.b(updater.f(), compositeKeyHash)) {
            updater.H(compositeKeyHash);
            updater.r(compositeKeyHash, setCompositeKeyHash);
         }

         L1_2.b(updater, materializedModifier, nodeOps.d());
         m_2 columnScope = m_2.a;
         L0_2.b("Home Screen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Q_2.a.c(composer, Q_2.b).h(), composer, 6, 0, 65534);
         L0_2.b("This place will soon have a design", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Q_2.a.c(composer, Q_2.b).a(), composer, 6, 0, 65534);
         composer.N();
         if (q_2.H()) {
            q_2.P();
         }
      }

      e1_2 endScope = composer.x();
      // x() may return null, in which case no lambda is registered and nothing re-runs HomeScreen
      // from here.
      if (endScope != null) {
         endScope.a((nextComposer, force) -> {
            // Bit 1 is ORed into the captured mask first, so a call made with 0 re-runs with
            // S0_2.a(1), and one made with 4 re-runs with S0_2.a(5).
            HomeScreen((n_2) nextComposer, S0_2.a($changed | 1));
            return L_2.a;
         });
      }

   }

   public static final void HomeScreenPreview(n_2 $composer, int $changed) {
      n_2 composer = $composer.p(-1475307113);
      if ($changed == 0 && composer.u()) {
         composer.z();
      } else {
         if (q_2.H()) {
            q_2.Q(-1475307113, $changed, -1, "com.obtatro.ai.gemini.sample.drawer.HomeScreenPreview (HomeScreen.kt:29)");
         }

         // Passing 0 lets HomeScreen's skip check apply whenever u() is true.
         HomeScreen(composer, 0);
         if (q_2.H()) {
            q_2.P();
         }
      }

      e1_2 endScope = composer.x();
      if (endScope != null) {
         endScope.a((nextComposer, force) -> {
            HomeScreenPreview((n_2) nextComposer, S0_2.a($changed | 1));
            return L_2.a;
         });
      }

   }
}
