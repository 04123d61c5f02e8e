/*
 * Supplies one shared o17 factory. On each create with extras, it builds a Gemini generative model
 * and passes it to whichever of three feature view models the requested class matches.
 */
package com.obtatro.ai.gemini.sample;

import com.google.firebase.ai.type.GenerativeBackend;
import com.obtatro.ai.gemini.sample.feature.chat.ChatViewModel;
import com.obtatro.ai.gemini.sample.feature.documentAnalysis.SummarizeViewModel;
import com.obtatro.ai.gemini.sample.feature.multimodal.PhotoReasoningViewModel;

import unnamed.da3;
import unnamed.f22;
import unnamed.g;
import unnamed.g22;
import unnamed.k17;
import unnamed.o17;
import unnamed.rg2;
import unnamed.s41;

public final class GenerativeAiViewModelFactoryKt {
    private static final o17 GenerativeViewModelFactory = new o17() {
        @Override
        public <T extends k17> T create(da3 modelKClass, s41 extras) {
            // The Kotlin-class form goes to the interface default.
            return (T) o17.super.create(modelKClass, extras);
        }

        @Override
        public <T extends k17> T create(Class<T> modelClass) {
            o17.super.create(modelClass);
            throw null;
        }

        @Override
        public <T extends k17> T create(Class<T> modelClass, s41 extras) {
            // A new model is built on each call, for the Google AI backend and
            // gemini-2.5-flash-lite, so no two view models share one.
            rg2 generativeModel = f22.a(g22.a(GenerativeBackend.Companion.googleAI()), "gemini-2.5-flash-lite", null, 126);
            // isAssignableFrom also holds for supertypes, so order matters: asking for a type that
            // several of these view models share returns SummarizeViewModel.
            if (modelClass.isAssignableFrom(SummarizeViewModel.class)) {
                return (T) new SummarizeViewModel(generativeModel);
            }
            if (modelClass.isAssignableFrom(PhotoReasoningViewModel.class)) {
                return (T) new PhotoReasoningViewModel(generativeModel);
            }
            if (modelClass.isAssignableFrom(ChatViewModel.class)) {
                return (T) new ChatViewModel(generativeModel);
            }
            // Any other class reaches g.p with its name in the message.
            g.p("Unknown ViewModel class: " + modelClass.getName());
            return null;
        }
    };

    public static final o17 getGenerativeViewModelFactory() {
        return GenerativeViewModelFactory;
    }

    public static void getGenerativeViewModelFactory$annotations() {
    }
}
