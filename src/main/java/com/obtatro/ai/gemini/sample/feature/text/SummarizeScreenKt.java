/*
 * Builds a text-summarization screen on Jetpack Compose. SummarizeRoute takes a
 * SummarizeViewModel, or creates one through the generative view-model factory when none is
 * passed. It reads the model's uiState and gives SummarizeScreen that state plus a callback that
 * calls summarizeStreaming. SummarizeScreen keeps the typed text and the measured column size in
 * holders that recompositions reuse, draws a header and an input card, then shows a different part
 * for each of the Initial, Loading, Success and Error states. Each composable registers a restart
 * lambda that calls it again with its captured arguments and changed | 1.
 */
package com.obtatro.ai.gemini.sample.feature.text;

import C0.I_2;

import D7.L_2;
import D7.r_2;

import E0.g_2;

import J1.a_2;
import J1.c_2;

import Q.B0_2;
import Q.H0_2;
import Q.H_2;
import Q.L0_2;
import Q.Q_2;
import Q.e0_2;
import Q.f0_2;
import Q.i0_2;

import Q7.l_2;
import Q7.p_2;

import R7.t_2;

import T.G1_2;
import T.L1_2;
import T.S0_2;
import T.e1_2;
import T.k_2;
import T.n_2;
import T.q_2;
import T.v1_2;
import T.w0_2;
import T.z_2;

import X0.i_2;
import X0.u_2;
import X0.y_2;

import Z7.o_2;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.ui.platform.n0_2;
import androidx.compose.ui.platform.p1_2;
import androidx.lifecycle.N_2;
import androidx.lifecycle.P_2;
import androidx.lifecycle.T_2;
import androidx.lifecycle.j_2;

import c0.b_2;

import com.obtatro.DrawableRes;
import com.obtatro.StringRes;
import com.obtatro.ai.gemini.sample.GeminiMainKt;
import com.obtatro.ai.gemini.sample.GenerativeAiViewModelFactoryKt;
import com.obtatro.ai.gemini.sample.ui.theme.ThemeKt;

import f0.h_2;

import l0.m_2;

import m0.y0_2;

import s0.d_2;

import v.F_2;

import z.J_2;
import z.M_2;

/**
 * Holds only static functions and no fields. The screen's state lives in holders that the composer
 * keeps for each call site.
 */
public final class SummarizeScreenKt {

	/**
	 * Bit 1 of defaults means the caller gave no view model, so one is resolved from the
	 * ViewModelStoreOwner. The changed argument carries the caller's bits, and dirty is built from
	 * it.
	 */
	public static final void SummarizeRoute(SummarizeViewModel summarizeViewModel, n_2 composer, final int changed, final int defaults) {
		final SummarizeViewModel viewModel;
		n_2 restartedComposer = composer.p(913898039);
		int dirty;
		// When changed has neither bit of mask 6 set, the view-model bits are worked out here. The
		// result is 4 if defaults bit 1 is clear and restartedComposer.l(summarizeViewModel) is
		// true, and 2 otherwise. For example, changed=0, defaults=0 and l true give dirty=4.
		if ((changed & 6) == 0) {
			dirty = ((defaults & 1) == 0 && restartedComposer.l(summarizeViewModel) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}

		// Only when the low bits equal 2 and restartedComposer.u() holds is the whole body
		// skipped, with just z() called. The passed view model is still captured for the restart
		// lambda.
		if ((dirty & 3) == 2 && restartedComposer.u()) {
			restartedComposer.z();
			viewModel = summarizeViewModel;
		} else {
			restartedComposer.o();
			// On the restart path (changed bit 1 set) when E() is false, the passed view model is
			// kept. dirty &= -15 clears the values 2, 4 and 8, but only when the view model came
			// from defaults.
			if ((changed & 1) != 0 && !restartedComposer.E()) {
				restartedComposer.z();
				if ((defaults & 1) != 0) {
					dirty &= -15;
				}

				viewModel = summarizeViewModel;
			} else {
				if ((defaults & 1) != 0) {
					// The factory comes from GenerativeAiViewModelFactoryKt. The ViewModel is
					// created only on the default path, never when the caller supplies one.
					P_2.c_2 generativeViewModelFactory = GenerativeAiViewModelFactoryKt.getGenerativeViewModelFactory();
					restartedComposer.e(1729797275);
					T_2 storeOwner = a_2.a_5.a(restartedComposer, 6);
					// Without a store owner there is nowhere to keep the model, so composition
					// fails at once with this message.
					if (storeOwner == null) {
						throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
					}

					// The creation extras come from the owner when it is a j_2. Any other owner
					// falls back to the static extras object.
					I1.a_2 creationExtras = storeOwner instanceof j_2 ? ((j_2) storeOwner).getDefaultViewModelCreationExtras() : I1.a_2.a_3.b;
					// The model is requested by its Kotlin class SummarizeViewModel. The key
					// argument is null and the factory above is passed in, and the result is cast
					// back on the next lines.
					N_2 createdViewModel = c_2.b(R7.N_2.b(SummarizeViewModel.class), storeOwner, null, generativeViewModelFactory, creationExtras, restartedComposer, 0, 0);
					restartedComposer.M();
					viewModel = (SummarizeViewModel) createdViewModel;
					// The resolved model did not come from the caller, so its dirty bits are
					// cleared, as on the restart branch.
					dirty &= -15;
				} else {
					viewModel = summarizeViewModel;
				}
			}

			restartedComposer.O();
			if (q_2.H()) {
				q_2.Q(913898039, dirty, -1, "com.obtatro.ai.gemini.sample.feature.text.SummarizeRoute (SummarizeScreen.kt:74)");
			}

			// v1_2.b wraps the model's uiState in a holder. SummarizeRoute$lambda$0 reads the
			// current value from it, so a new state value leads to this body running again.
			SummarizeUiState uiState = SummarizeRoute$lambda$0(v1_2.b(viewModel.getUiState(), null, restartedComposer, 0, 1));
			restartedComposer.Q(-12718272);
			// The click callback is rebuilt only when viewModel differs or nothing was stored yet
			// (f() returned n_2.a.a()). Otherwise the stored instance is reused, so
			// SummarizeScreen receives the same object across recompositions.
			boolean viewModelChanged = restartedComposer.l(viewModel);
			Object onSummarizeClicked = restartedComposer.f();
			if (viewModelChanged || onSummarizeClicked == n_2.a.a()) {
				onSummarizeClicked = new l_2() {
					public final Object invoke(Object obj) {
						return SummarizeRoute$lambda$2$lambda$1(viewModel, (String) obj);
					}
				};
				restartedComposer.H(onSummarizeClicked);
			}

			restartedComposer.G();
			// Passes 0 for changed and defaults, so SummarizeScreen computes its own dirty bits
			// and uses both arguments instead of its defaults.
			SummarizeScreen(uiState, (l_2) onSummarizeClicked, restartedComposer, 0, 0);
			if (q_2.H()) {
				q_2.P();
			}
		}

		// x() may return null, and then no restart lambda is registered. When present, the lambda
		// re-invokes with the resolved viewModel and the original defaults.
		e1_2 restartScope = restartedComposer.x();
		if (restartScope != null) {
			restartScope.a(new p_2() {
				public final Object invoke(Object obj, Object obj2) {
					return SummarizeRoute$lambda$3(viewModel, changed, defaults, (n_2) obj, ((Number) obj2).intValue());
				}
			});
		}
	}

	/**
	 * Unwraps the state holder. The cast relies on uiState producing SummarizeUiState values.
	 */
	private static final SummarizeUiState SummarizeRoute$lambda$0(G1_2 uiStateHolder) {
		return (SummarizeUiState) uiStateHolder.getValue_2();
	}

	/**
	 * t_2.g checks the argument before use. The text goes to summarizeStreaming exactly as given;
	 * the button callback has already rejected blank text. It returns the unit value L_2.a as the
	 * callback result.
	 */
	private static final L_2 SummarizeRoute$lambda$2$lambda$1(SummarizeViewModel summarizeViewModel, String inputText) {
		t_2.g(inputText, "inputText");
		summarizeViewModel.summarizeStreaming(inputText);
		return L_2.a;
	}

	/**
	 * Restart entry: bit 1 is added to changed and passed through S0_2.a, and defaults is passed
	 * through unchanged.
	 */
	private static final L_2 SummarizeRoute$lambda$3(SummarizeViewModel summarizeViewModel, int changed, int defaults, n_2 composer, int ignored) {
		SummarizeRoute(summarizeViewModel, composer, S0_2.a(changed | 1), defaults);
		return L_2.a;
	}

	/**
	 * Bit 1 of defaults makes the state default to Loading, and bit 2 makes the click callback
	 * default to a no-op. Bits 6 of changed describe uiState and bits 48 describe
	 * onSummarizeClicked.
	 */
	public static final void SummarizeScreen(SummarizeUiState uiState, l_2 onSummarizeClicked, n_2 composer, final int changed, final int defaults) {
		SummarizeUiState state = uiState;
		int dirty = changed;
		n_2 restartedComposer = composer.p(-611406214);
		int stateDefaulted = defaults & 1;
		if (stateDefaulted != 0) {
			dirty = changed | 6;
		} else if ((changed & 6) == 0) {
			// When changed bit 8 is clear the state is checked with P, otherwise with l. A true
			// result gives 4, a false one gives 2.
			dirty = (((changed & 8) == 0 ? restartedComposer.P(uiState) : restartedComposer.l(uiState)) ? 4 : 2) | changed;
		}

		int clickDefaulted = defaults & 2;
		l_2 onClick;
		if (clickDefaulted != 0) {
			// A defaulted callback is marked with 48. Otherwise the callback bits are 32 when l is
			// true and 16 when it is false, unless the caller already set mask 48.
			dirty |= 48;
			onClick = onSummarizeClicked;
		} else if ((changed & 48) == 0) {
			onClick = onSummarizeClicked;
			dirty |= restartedComposer.l(onSummarizeClicked) ? 32 : 16;
		} else {
			onClick = onSummarizeClicked;
		}

		// Mask 19 covers both parameter groups plus bit 1. Only dirty = 2|16 = 18, with u() true,
		// skips the body; a defaulted argument (6 or 48) can never produce 18.
		if ((dirty & 19) == 18 && restartedComposer.u()) {
			restartedComposer.z();
		} else {
			if (stateDefaulted != 0) {
				// The default is replaced only inside the executed body. The restart lambda later
				// captures this substituted value.
				state = SummarizeUiState.Loading.INSTANCE;
			}

			if (clickDefaulted != 0) {
				restartedComposer.Q(-814446268);
				// The default no-op is created once and stored, so later recompositions pass the
				// same instance.
				Object defaultOnClick = restartedComposer.f();
				if (defaultOnClick == n_2.a.a()) {
					defaultOnClick = new l_2() {
						public final Object invoke(Object obj) {
							return SummarizeScreen$lambda$5$lambda$4((String) obj);
						}
					};
					restartedComposer.H(defaultOnClick);
				}

				onClick = (l_2) defaultOnClick;
				restartedComposer.G();
			}

			if (q_2.H()) {
				q_2.Q(-611406214, dirty, -1, "com.obtatro.ai.gemini.sample.feature.text.SummarizeScreen (SummarizeScreen.kt:86)");
			}

			restartedComposer.Q(-814445272);
			// The column-size holder is created once with the value m_2.c(m_2.b.b()). The
			// positioned callback overwrites it, and the input card reads it to size the text
			// field.
			Object columnSizeHolder = restartedComposer.f();
			n_2.a_2 composerCompanion = n_2.a;
			if (columnSizeHolder == composerCompanion.a()) {
				columnSizeHolder = v1_2.i(m_2.c(m_2.b.b()), null, 2, null);
				restartedComposer.H(columnSizeHolder);
			}

			final w0_2 columnSize = (w0_2) columnSizeHolder;
			restartedComposer.G();
			// The empty inputs array gives b_2.c no keys to reset on. The initializer, also stored
			// once, supplies a holder that starts with an empty string.
			Object[] saveableInputs = new Object[0];
			restartedComposer.Q(-814442632);
			Object textInitializer = restartedComposer.f();
			if (textInitializer == composerCompanion.a()) {
				textInitializer = new Q7.a_2() {
					@Override
					public final Object invoke() {
						return SummarizeScreen$lambda$10$lambda$9();
					}
				};
				restartedComposer.H(textInitializer);
			}

			Q7.a_2 initialText = (Q7.a_2) textInitializer;
			restartedComposer.G();
			final w0_2 textToSummarize = (w0_2) b_2.c(saveableInputs, null, null, initialText, restartedComposer, 3072, 6);
			// The keyboard controller is read from the n0_2.n() local and may be null. The button
			// callback checks for null before using it.
			final p1_2 keyboardController = (p1_2) restartedComposer.s(n0_2.n());
			final SummarizeUiState currentState = state;
			final l_2 currentOnClick = onClick;
			// B0_2.a gets a fixed background colour from y0_2.d and a content lambda keyed
			// 587418517. The flag 12583296 and mask 123 tell it which arguments were passed.
			B0_2.a(null, null, y0_2.d(4280170052L), 0L, 0.0f, 0.0f, null, b0.c_2.d(587418517, true, new p_2() {
				@Override
				public final Object invoke(Object obj, Object obj2) {
					invoke((n_2) obj, ((Number) obj2).intValue());
					return L_2.a;
				}

				public final void invoke(n_2 contentComposer, int contentChanged) {
					// The content body runs unless contentChanged's low bits equal 2 and u()
					// holds.
					if ((contentChanged & 3) != 2 || !contentComposer.u()) {
						if (q_2.H()) {
							q_2.Q(587418517, contentChanged, -1, "com.obtatro.ai.gemini.sample.feature.text.SummarizeScreen.<anonymous> (SummarizeScreen.kt:91)");
						}

						f0.j_2.a_2 modifierCompanion = f0.j_2.a_5;
						float largePadding = 16;
						// largePadding is 16. The modifier pads all sides by 16 and then applies
						// p_2.c with its defaults.
						f0.j_2 paddedModifier = androidx.compose.foundation.layout.p_2.c(androidx.compose.foundation.layout.m_2.h(modifierCompanion, i_2.o(largePadding)), 0.0f, 1, null);
						contentComposer.Q(1366395114);
						// Stored once and never rebuilt. Every time layout coordinates are
						// delivered, their b() value is converted by u_2.d and written into
						// columnSize, which recomposes readers of that holder.
						Object positionedCallback = contentComposer.f();
						if (positionedCallback == n_2.a.a()) {
							positionedCallback = new l_2() {
								public final Object invoke(Object obj) {
									C0.t_2 layoutCoordinates = (C0.t_2) obj;
									t_2.g(layoutCoordinates, "layoutCoordinates");
									SummarizeScreen$lambda$8(columnSize, u_2.d(layoutCoordinates.b()));
									return L_2.a;
								}
							};
							contentComposer.H(positionedCallback);
						}

						l_2 onPositioned = (l_2) positionedCallback;
						contentComposer.G();
						// The positioned callback is attached before m_2.d, which is given
						// m_2.a(0, …) and default flags.
						f0.j_2 columnModifier = androidx.compose.foundation.m_2.d(androidx.compose.ui.layout.c_2.a(paddedModifier, onPositioned), androidx.compose.foundation.m_2.a(0, contentComposer, 0, 1), false, null, false, 14, null);
						final SummarizeUiState shownState = currentState;
						z.b_2 arrangement = z.b_2.a;
						z.b_2.m_2 verticalArrangement = arrangement.e();
						f0.c_2.a_2 alignments = f0.c_2.a;
						I_2 columnPolicy = z.i_2.a(verticalArrangement, alignments.k(), contentComposer, 0);
						int columnHash = k_2.a(contentComposer, 0);
						z_2 columnLocals = contentComposer.D();
						f0.j_2 columnMaterialized = h_2.e(contentComposer, columnModifier);
						g_2.a_2 nodeCompanion = g_2.a_5;
						Q7.a_2 columnFactory = nodeCompanion.a();
						// This emit sequence checks the applier type, calls t(), creates a node
						// via the factory when m() is true or calls F() otherwise, then sets
						// policy, locals, hash and modifier. The same order is repeated for the
						// header row, the card row, the loading box and the result row, and each
						// node is closed by N().
						if (!(contentComposer.v() instanceof T.g_2)) {
							k_2.c();
						}

						contentComposer.t();
						if (contentComposer.m()) {
							contentComposer.h(columnFactory);
						} else {
							contentComposer.F();
						}

						n_2 columnUpdater = L1_2.a(contentComposer);
						L1_2.b(columnUpdater, columnPolicy, nodeCompanion.c());
						L1_2.b(columnUpdater, columnLocals, nodeCompanion.e());
						p_2 columnSetHash = nodeCompanion.b();
						// The hash is written only on insertion or when the stored value differs
						// from columnHash, which avoids redundant updates.
						if (columnUpdater.m() || !t_2.b(columnUpdater.f(), columnHash)) {
							columnUpdater.H(columnHash);
							columnUpdater.r(columnHash, columnSetHash);
						}

						L1_2.b(columnUpdater, columnMaterialized, nodeCompanion.d());
						z.l_2 columnScope = z.m_2.a;
						I_2 headerPolicy = J_2.b(arrangement.d(), alignments.l(), contentComposer, 0);
						int headerHash = k_2.a(contentComposer, 0);
						z_2 headerLocals = contentComposer.D();
						f0.j_2 headerMaterialized = h_2.e(contentComposer, modifierCompanion);
						Q7.a_2 headerFactory = nodeCompanion.a();
						if (!(contentComposer.v() instanceof T.g_2)) {
							k_2.c();
						}

						contentComposer.t();
						if (contentComposer.m()) {
							contentComposer.h(headerFactory);
						} else {
							contentComposer.F();
						}

						n_2 headerUpdater = L1_2.a(contentComposer);
						L1_2.b(headerUpdater, headerPolicy, nodeCompanion.c());
						L1_2.b(headerUpdater, headerLocals, nodeCompanion.e());
						p_2 headerSetHash = nodeCompanion.b();
						if (headerUpdater.m() || !t_2.b(headerUpdater.f(), headerHash)) {
							headerUpdater.H(headerHash);
							headerUpdater.r(headerHash, headerSetHash);
						}

						L1_2.b(headerUpdater, headerMaterialized, nodeCompanion.d());
						M_2 headerScope = z.N_2.a;
						// Header row: a 24-unit icon, described by the headerIconDescription
						// string, aligned by alignments.i() and tinted with colorCompanion.h().
						d_2 headerIcon = O.c_2.a(M.b_2.a_2.a);
						String headerIconDescription = H0.j_2.a(StringRes.headerIconDescription, contentComposer, 0);
						f0.j_2 headerIconModifier = headerScope.b(androidx.compose.foundation.layout.p_2.n(modifierCompanion, i_2.o(24)), alignments.i());
						m0.w0_2.a_2 colorCompanion = m0.w0_2.b;
						Q.I_2.b(headerIcon, headerIconDescription, headerIconModifier, colorCompanion.h(), contentComposer, 3072, 0);
						String headerTitle = H0.j_2.a(StringRes.headerTitle, contentComposer, 0);
						long headerTitleColor = colorCompanion.h();
						long headerTitleSize = y_2.f(14);
						float smallPadding = 8;
						// The title uses size 14 and start padding smallPadding (8), with the same
						// alignment as the icon. The flag 3456 marks the supplied modifier, colour
						// and size.
						L0_2.b(headerTitle, headerScope.b(androidx.compose.foundation.layout.m_2.l(modifierCompanion, i_2.o(smallPadding), 0.0f, 0.0f, 0.0f, 14, null), alignments.i()), headerTitleColor, headerTitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, contentComposer, 3456, 0, 131056);
						// Closes the header row before the input card is emitted, so the card
						// becomes a sibling in the column and not a child of the row.
						contentComposer.N();
						// Only the top side gets the 16 padding (mask 13 leaves the others
						// default), and then p_2.g applies its defaults.
						f0.j_2 inputCardModifier = androidx.compose.foundation.layout.p_2.g(androidx.compose.foundation.layout.m_2.l(modifierCompanion, 0.0f, i_2.o(largePadding), 0.0f, 0.0f, 13, null), 0.0f, 1, null);
						final Q_2 materialTheme = Q_2.a;
						final int themeChanged = Q_2.b;
						E.a_2 inputCardShape = materialTheme.b(contentComposer, themeChanged).c();
						Q.i_2 cardDefaults = Q.i_2.a;
						// Fixed input-card colour passed to cardDefaults.b. The other three colour
						// slots are 0L, so defaults apply.
						long inputCardColor = y0_2.d(4281615952L);
						int cardDefaultsChanged = Q.i_2.b;
						Q.k_2.b(inputCardModifier, inputCardShape, cardDefaults.b(inputCardColor, 0L, 0L, 0L, contentComposer, cardDefaultsChanged << 12 | 6, 14), null, b0.c_2.d(1533338244, true, new Q7.q_2() {
							@Override
							public final Object invoke(Object obj, Object obj2, Object obj3) {
								invoke((z.l_2) obj, (n_2) obj2, ((Number) obj3).intValue());
								return L_2.a;
							}

							public final void invoke(z.l_2 cardScope, n_2 cardComposer, int cardChanged) {
								t_2.g(cardScope, "$this$ElevatedCard");
								// Mask 17 includes the scope bit. Skipping needs the value 16 plus
								// u().
								if ((cardChanged & 17) != 16 || !cardComposer.u()) {
									if (q_2.H()) {
										q_2.Q(1533338244, cardChanged, -1, "com.obtatro.ai.gemini.sample.feature.text.SummarizeScreen.<anonymous>.<anonymous>.<anonymous> (SummarizeScreen.kt:127)");
									}

									Object density = cardComposer.s(n0_2.d());
									// fieldHeight is 0.6 times the m_2.g value of the stored
									// column size, converted by the density's z0. For example, a
									// stored value of 1000 gives z0(600). Before the first
									// positioning callback, the initial holder value is used.
									float fieldHeight = ((X0.e_2) density).z0(m_2.g(SummarizeScreen$lambda$7(columnSize)) * 0.6f);
									f0.j_2.a_2 cardModifierCompanion = f0.j_2.a_5;
									z.b_2.e_2 horizontalArrangement = z.b_2.a.d();
									f0.c_2.a_2 cardAlignments = f0.c_2.a;
									I_2 rowPolicy = J_2.b(horizontalArrangement, cardAlignments.l(), cardComposer, 0);
									int rowHash = k_2.a(cardComposer, 0);
									z_2 rowLocals = cardComposer.D();
									f0.j_2 rowMaterialized = h_2.e(cardComposer, cardModifierCompanion);
									g_2.a_2 rowNodeCompanion = g_2.a_5;
									Q7.a_2 rowFactory = rowNodeCompanion.a();
									if (!(cardComposer.v() instanceof T.g_2)) {
										k_2.c();
									}

									cardComposer.t();
									if (cardComposer.m()) {
										cardComposer.h(rowFactory);
									} else {
										cardComposer.F();
									}

									n_2 rowUpdater = L1_2.a(cardComposer);
									L1_2.b(rowUpdater, rowPolicy, rowNodeCompanion.c());
									L1_2.b(rowUpdater, rowLocals, rowNodeCompanion.e());
									p_2 rowSetHash = rowNodeCompanion.b();
									if (rowUpdater.m() || !t_2.b(rowUpdater.f(), rowHash)) {
										rowUpdater.H(rowHash);
										rowUpdater.r(rowHash, rowSetHash);
									}

									L1_2.b(rowUpdater, rowMaterialized, rowNodeCompanion.d());
									M_2 rowScope = z.N_2.a;
									String currentText = SummarizeScreen$lambda$11(textToSummarize);
									// The text field is sized from 0 to fieldHeight, takes 0.85 of
									// the row width and has 16 padding. The button later takes
									// weight 0.15 of the same row.
									f0.j_2 fieldModifier = androidx.compose.foundation.layout.m_2.h(androidx.compose.foundation.layout.p_2.f(androidx.compose.foundation.layout.p_2.i(cardModifierCompanion, i_2.o(0), fieldHeight), 0.85f), i_2.o(16));
									e0_2 fieldDefaults = e0_2.a;
									m0.w0_2.a_2 fieldColorCompanion = m0.w0_2.b;
									long unfocusedLabelColor = fieldColorCompanion.d();
									long focusedLabelColor = fieldColorCompanion.d();
									long focusedTextColor = fieldColorCompanion.h();
									long focusedPlaceholderColor = fieldColorCompanion.h();
									long unfocusedPlaceholderColor = fieldColorCompanion.d();
									long unfocusedTextColor = fieldColorCompanion.h();
									long unfocusedBorderColor = fieldColorCompanion.h();
									long focusedBorderColor = fieldColorCompanion.h();
									// Only the text, border, label, placeholder and one other slot
									// get explicit colours. Every 0L or null slot uses the
									// default, as encoded by the trailing masks.
									H0_2 fieldColors = fieldDefaults.d(focusedTextColor, unfocusedTextColor, 0L, 0L, 0L, 0L, 0L, 0L, fieldColorCompanion.h(), 0L, null, focusedBorderColor, unfocusedBorderColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, focusedLabelColor, unfocusedLabelColor, 0L, 0L, focusedPlaceholderColor, unfocusedPlaceholderColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, cardComposer, 100663350, 432, 113273856, 0, 3072, 1719658236, 4095);
									cardComposer.Q(1771478134);
									// Rebuilt only when the text holder changes. Each keystroke's
									// text is written straight into textToSummarize, and the field
									// shows it on the next recomposition.
									boolean textHolderChanged = cardComposer.P(textToSummarize);
									Object valueChangeCallback = cardComposer.f();
									if (textHolderChanged || valueChangeCallback == n_2.a.a()) {
										valueChangeCallback = new l_2() {
											public final Object invoke(Object obj) {
												String it = (String) obj;
												t_2.g(it, "it");
												SummarizeScreen$lambda$12(textToSummarize, it);
												return L_2.a;
											}
										};
										cardComposer.H(valueChangeCallback);
									}

									l_2 onValueChange = (l_2) valueChangeCallback;
									cardComposer.G();
									ComposableSingletons$SummarizeScreenKt singletons = ComposableSingletons$SummarizeScreenKt.INSTANCE;
									// Label and placeholder come from the singleton lambdas 1 and
									// 2. The button content comes from lambda 3.
									f0_2.a(currentText, onValueChange, fieldModifier, false, false, null, singletons.getLambda_1$app_release(), singletons.getLambda_2$app_release(), null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, fieldColors, cardComposer, 14155776, 0, 0, 4194104);
									cardComposer.Q(1771509782);
									// Rebuilt when the text holder, the click callback or the
									// keyboard controller changes, so the button never calls a
									// stale callback. The |s make all three P calls run.
									boolean clickInputsChanged = cardComposer.P(textToSummarize) | cardComposer.P(currentOnClick) | cardComposer.P(keyboardController);
									Object buttonCallback = cardComposer.f();
									if (clickInputsChanged || buttonCallback == n_2.a.a()) {
										buttonCallback = new Q7.a_2() {
											@Override
											public final Object invoke() {
												// Only submit non-blank input, then hide the keyboard
												if (!o_2.c0(SummarizeScreen$lambda$11(textToSummarize))) {
													// The holder is read again at click time, so the
													// latest typed text is sent. Keyboard hiding is
													// skipped when no controller was provided.
													currentOnClick.invoke(SummarizeScreen$lambda$11(textToSummarize));
													if (keyboardController != null) {
														keyboardController.b();
													}
												}

												return L_2.a;
											}
										};
										cardComposer.H(buttonCallback);
									}

									Q7.a_2 onButtonClick = (Q7.a_2) buttonCallback;
									cardComposer.G();
									// The button gets weight 0.15 in the row, aligned by
									// cardAlignments.i(), with p_2.g applied.
									H_2.a(onButtonClick, z.L_2.a(rowScope, androidx.compose.foundation.layout.p_2.g(rowScope.b(cardModifierCompanion, cardAlignments.i()), 0.0f, 1, null), 0.15f, false, 2, null), false, null, null, singletons.getLambda_3$app_release(), cardComposer, 196608, 28);
									cardComposer.N();
									if (q_2.H()) {
										q_2.P();
									}
								} else {
									cardComposer.z();
								}
							}
						}, contentComposer, 54), contentComposer, 24582, 8);
						// The result area follows the card. Initial draws nothing but still opens
						// and closes a group, so each branch keeps its own group key.
						if (t_2.b(shownState, SummarizeUiState.Initial.INSTANCE)) {
							contentComposer.Q(-391972057);
							contentComposer.G();
						} else if (t_2.b(shownState, SummarizeUiState.Loading.INSTANCE)) {
							// Loading puts i0_2.a with its defaults in a box that centres its
							// content, padded by 8 and aligned in the column by alignments.g().
							contentComposer.Q(-391858535);
							f0.c_2 centerAlignment = alignments.e();
							f0.j_2 boxModifier = columnScope.b(androidx.compose.foundation.layout.m_2.h(modifierCompanion, i_2.o(smallPadding)), alignments.g());
							I_2 boxPolicy = androidx.compose.foundation.layout.d_2.h(centerAlignment, false);
							int boxHash = k_2.a(contentComposer, 0);
							z_2 boxLocals = contentComposer.D();
							f0.j_2 boxMaterialized = h_2.e(contentComposer, boxModifier);
							Q7.a_2 boxFactory = nodeCompanion.a();
							if (!(contentComposer.v() instanceof T.g_2)) {
								k_2.c();
							}

							contentComposer.t();
							if (contentComposer.m()) {
								contentComposer.h(boxFactory);
							} else {
								contentComposer.F();
							}

							n_2 boxUpdater = L1_2.a(contentComposer);
							L1_2.b(boxUpdater, boxPolicy, nodeCompanion.c());
							L1_2.b(boxUpdater, boxLocals, nodeCompanion.e());
							p_2 boxSetHash = nodeCompanion.b();
							if (boxUpdater.m() || !t_2.b(boxUpdater.f(), boxHash)) {
								boxUpdater.H(boxHash);
								boxUpdater.r(boxHash, boxSetHash);
							}

							L1_2.b(boxUpdater, boxMaterialized, nodeCompanion.d());
							f_2 boxScope = f_2.a;
							i0_2.a(null, 0L, 0.0f, 0L, 0, contentComposer, 0, 31);
							contentComposer.N();
							contentComposer.G();
						} else if (shownState instanceof SummarizeUiState.Success) {
							contentComposer.Q(-391405284);
							float resultBottomPadding = i_2.o(largePadding);
							Q.k_2.a(androidx.compose.foundation.layout.p_2.g(androidx.compose.foundation.layout.m_2.l(modifierCompanion, 0.0f, i_2.o(largePadding), 0.0f, resultBottomPadding, 5, null), 0.0f, 1, null), materialTheme.b(contentComposer, themeChanged).c(), cardDefaults.b(y0_2.d(4294967295L), 0L, 0L, 0L, contentComposer, cardDefaultsChanged << 12 | 6, 14), null, null, b0.c_2.d(1191033453, true, new Q7.q_2() {
								@Override
								public final Object invoke(Object obj, Object obj2, Object obj3) {
									invoke((z.l_2) obj, (n_2) obj2, ((Number) obj3).intValue());
									return L_2.a;
								}

								public final void invoke(z.l_2 cardScope, n_2 cardComposer, int cardChanged) {
									t_2.g(cardScope, "$this$Card");
									if ((cardChanged & 17) != 16 || !cardComposer.u()) {
										if (q_2.H()) {
											q_2.Q(1191033453, cardChanged, -1, "com.obtatro.ai.gemini.sample.feature.text.SummarizeScreen.<anonymous>.<anonymous>.<anonymous> (SummarizeScreen.kt:206)");
										}

										f0.j_2.a_2 cardModifierCompanion = f0.j_2.a_5;
										f0.j_2 resultRowModifier = androidx.compose.foundation.layout.p_2.g(androidx.compose.foundation.layout.m_2.h(cardModifierCompanion, i_2.o(16)), 0.0f, 1, null);
										SummarizeUiState successState = shownState;
										I_2 resultRowPolicy = J_2.b(z.b_2.a.d(), f0.c_2.a.l(), cardComposer, 0);
										int resultRowHash = k_2.a(cardComposer, 0);
										z_2 resultRowLocals = cardComposer.D();
										f0.j_2 resultRowMaterialized = h_2.e(cardComposer, resultRowModifier);
										g_2.a_2 resultNodeCompanion = g_2.a_5;
										Q7.a_2 resultRowFactory = resultNodeCompanion.a();
										if (!(cardComposer.v() instanceof T.g_2)) {
											k_2.c();
										}

										cardComposer.t();
										if (cardComposer.m()) {
											cardComposer.h(resultRowFactory);
										} else {
											cardComposer.F();
										}

										n_2 resultRowUpdater = L1_2.a(cardComposer);
										L1_2.b(resultRowUpdater, resultRowPolicy, resultNodeCompanion.c());
										L1_2.b(resultRowUpdater, resultRowLocals, resultNodeCompanion.e());
										p_2 resultRowSetHash = resultNodeCompanion.b();
										if (resultRowUpdater.m() || !t_2.b(resultRowUpdater.f(), resultRowHash)) {
											resultRowUpdater.H(resultRowHash);
											resultRowUpdater.r(resultRowHash, resultRowSetHash);
										}

										L1_2.b(resultRowUpdater, resultRowMaterialized, resultNodeCompanion.d());
										z.N_2 resultRowScope = z.N_2.a;
										r0.c_2 resultIcon = H0.e_2.c(DrawableRes.resultIcon, cardComposer, 0);
										cardComposer.Q(1771587219);
										Object drawCallback = cardComposer.f();
										if (drawCallback == n_2.a.a()) {
											drawCallback = new l_2() {
												public final Object invoke(Object obj) {
													o0.g_2 drawScope = (o0.g_2) obj;
													t_2.g(drawScope, "$this$drawBehind");
													// Fills behind the icon with the same colour
													// constant as the screen background.
													o0.f_2.e(drawScope, y0_2.d(4280170052L), 0.0f, 0L, 0.0f, null, null, 0, 126, null);
													return L_2.a;
												}
											};
											cardComposer.H(drawCallback);
										}

										l_2 drawBehind = (l_2) drawCallback;
										cardComposer.G();
										// The icon is drawn at size 48 with no content description
										// (null).
										F_2.a(resultIcon, null, androidx.compose.foundation.layout.p_2.k(androidx.compose.ui.draw.b_2.b(cardModifierCompanion, drawBehind), i_2.o(48)), null, null, 0.0f, null, cardComposer, 48, 120);
										// The cast holds because this lambda is built only inside
										// the Success branch, and the captured state does not
										// change there.
										GeminiMainKt.CustomText(((SummarizeUiState.Success) successState).getOutputText(), cardComposer, 0);
										cardComposer.N();
										if (q_2.H()) {
											q_2.P();
										}
									} else {
										cardComposer.z();
									}
								}
							}, contentComposer, 54), contentComposer, 196608, 24);
							contentComposer.G();
						} else if (shownState instanceof SummarizeUiState.Error) {
							contentComposer.Q(-389547020);
							// Error draws a card with horizontal padding 16, coloured by the
							// theme's a().l(), holding the message text in the theme's k() colour.
							Q.k_2.a(androidx.compose.foundation.layout.p_2.g(androidx.compose.foundation.layout.m_2.j(modifierCompanion, i_2.o(largePadding), 0.0f, 2, null), 0.0f, 1, null), materialTheme.b(contentComposer, themeChanged).c(), cardDefaults.b(materialTheme.a(contentComposer, themeChanged).l(), 0L, 0L, 0L, contentComposer, cardDefaultsChanged << 12, 14), null, null, b0.c_2.d(-568326418, true, new Q7.q_2() {
								@Override
								public final Object invoke(Object obj, Object obj2, Object obj3) {
									invoke((z.l_2) obj, (n_2) obj2, ((Number) obj3).intValue());
									return L_2.a;
								}

								public final void invoke(z.l_2 cardScope, n_2 cardComposer, int cardChanged) {
									t_2.g(cardScope, "$this$Card");
									if ((cardChanged & 17) != 16 || !cardComposer.u()) {
										if (q_2.H()) {
											q_2.Q(-568326418, cardChanged, -1, "com.obtatro.ai.gemini.sample.feature.text.SummarizeScreen.<anonymous>.<anonymous>.<anonymous> (SummarizeScreen.kt:246)");
										}

										String errorMessage = ((SummarizeUiState.Error) shownState).getErrorMessage();
										long errorTextColor = Q_2.a.a(cardComposer, Q_2.b).k();
										L0_2.b(errorMessage, androidx.compose.foundation.layout.m_2.h(f0.j_2.a_5, i_2.o(16)), errorTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cardComposer, 48, 0, 131064);
										if (q_2.H()) {
											q_2.P();
										}
									} else {
										cardComposer.z();
									}
								}
							}, contentComposer, 54), contentComposer, 196614, 24);
							contentComposer.G();
						} else {
							// Any state value not matched above closes its group and throws r_2.
							contentComposer.Q(-1121021711);
							contentComposer.G();
							throw new r_2();
						}

						// Closes the column that was opened before the header.
						contentComposer.N();
						if (q_2.H()) {
							q_2.P();
						}
					} else {
						contentComposer.z();
					}
				}
			}, restartedComposer, 54), restartedComposer, 12583296, 123);
			if (q_2.H()) {
				q_2.P();
			}
		}

		e1_2 restartScope = restartedComposer.x();
		if (restartScope != null) {
			// Captures the state and callback after the default substitution. Because defaults is
			// passed through unchanged, a restart substitutes them again.
			final SummarizeUiState restartState = state;
			final l_2 restartOnClick = onClick;
			restartScope.a(new p_2() {
				public final Object invoke(Object obj, Object obj2) {
					return SummarizeScreen$lambda$13(restartState, restartOnClick, changed, defaults, (n_2) obj, ((Number) obj2).intValue());
				}
			});
		}
	}

	/**
	 * Supplies the initial empty-string holder for the saved text.
	 */
	private static final w0_2 SummarizeScreen$lambda$10$lambda$9() {
		return v1_2.i("", null, 2, null);
	}

	/**
	 * Shared reader for the typed text, used by the field and the button callback.
	 */
	static final String SummarizeScreen$lambda$11(w0_2 textHolder) {
		return (String) textHolder.getValue_2();
	}

	/**
	 * Overwrites the typed text; called on each value change.
	 */
	static final void SummarizeScreen$lambda$12(w0_2 textHolder, String text) {
		textHolder.setValue(text);
	}

	/**
	 * Restart entry for SummarizeScreen: changed | 1 via S0_2.a, and defaults unchanged.
	 */
	private static final L_2 SummarizeScreen$lambda$13(SummarizeUiState uiState, l_2 onSummarizeClicked, int changed, int defaults, n_2 composer, int ignored) {
		SummarizeScreen(uiState, onSummarizeClicked, composer, S0_2.a(changed | 1), defaults);
		return L_2.a;
	}

	/**
	 * Default click callback: checks the argument and does nothing else.
	 */
	private static final L_2 SummarizeScreen$lambda$5$lambda$4(String it) {
		t_2.g(it, "it");
		return L_2.a;
	}

	/**
	 * Reads the stored size and unpacks it with m().
	 */
	static final long SummarizeScreen$lambda$7(w0_2 sizeHolder) {
		return ((m_2) sizeHolder.getValue_2()).m();
	}

	/**
	 * Wraps the raw long with m_2.c before storing, matching the reader above.
	 */
	private static final void SummarizeScreen$lambda$8(w0_2 sizeHolder, long size) {
		sizeHolder.setValue(m_2.c(size));
	}

	/**
	 * Preview: the body runs when changed is non-zero or u() is false. It renders the theme
	 * wrapper with false and the singleton lambda 4, which supplies the preview content.
	 */
	public static final void SummarizeScreenPreview(n_2 composer, final int changed) {
		n_2 restartedComposer = composer.p(320249581);
		if (changed != 0 || !restartedComposer.u()) {
			if (q_2.H()) {
				q_2.Q(320249581, changed, -1, "com.obtatro.ai.gemini.sample.feature.text.SummarizeScreenPreview (SummarizeScreen.kt:261)");
			}

			ThemeKt.GenerativeAISample(false, ComposableSingletons$SummarizeScreenKt.INSTANCE.getLambda_4$app_release(), restartedComposer, 54, 0);
			if (q_2.H()) {
				q_2.P();
			}
		} else {
			restartedComposer.z();
		}

		e1_2 restartScope = restartedComposer.x();
		if (restartScope != null) {
			restartScope.a(new p_2() {
				public final Object invoke(Object obj, Object obj2) {
					return SummarizeScreenPreview$lambda$14(changed, (n_2) obj, ((Number) obj2).intValue());
				}
			});
		}
	}

	/**
	 * Restart entry for the preview, adding bit 1 to changed.
	 */
	private static final L_2 SummarizeScreenPreview$lambda$14(int changed, n_2 composer, int ignored) {
		SummarizeScreenPreview(composer, S0_2.a(changed | 1));
		return L_2.a;
	}
}
