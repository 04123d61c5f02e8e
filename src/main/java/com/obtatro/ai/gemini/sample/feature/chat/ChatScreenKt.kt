/*
 * Draws a chat screen in which ChatRoute collects the view model's UI state and stacks a welcome
 * card, the message list and an optional tip above MessageInput in the scaffold's bottom bar. The
 * composables coordinate through top-level mutable state rather than parameters. ChatRoute and
 * ChatBubbleItem clear showWelcome, and a delayed effect raises it when there are no messages. A
 * question found in the hosting activity's intent is copied to mQuestion and signalled through
 * intentQuestion, and MessageInput sends it. Every send goes through onSendMessage into the view
 * model, and a keyed effect then scrolls to the newest message.
 */
@file:JvmName("ChatScreenKt")

package com.obtatro.ai.gemini.sample.feature.chat

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.asistan.AsistanPro.R
import com.obtatro.ai.gemini.sample.GenerativeViewModelFactory

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.NavigationHolder

/**
 * Set by ChatRoute only when the intent extra is non-null, and sent by MessageInput after
 * intentQuestion turns true.
 */
var mQuestion: String? = ""
/**
 * Raised by Warning half a second after it enters composition, which expands the tip in from the
 * top.
 */
var showTip: MutableState<Boolean> = mutableStateOf(false)
/**
 * When MessageInput composes while this is true, it clears the flag, sends the sample_question
 * string resource and resets the scroll.
 */
var buttonClicked: MutableState<Boolean> = mutableStateOf(false)
/**
 * Read by WelcomePanel. Because it is a top-level state, every composable in the process that
 * reads it recomposes on each write, and writes from ChatRoute and ChatBubbleItem decide when the
 * card shows.
 */
var showWelcome: MutableState<Boolean> = mutableStateOf(false)
/**
 * Raised by ChatRoute once an intent question is copied to mQuestion, and lowered by MessageInput
 * right before it sends that question.
 */
var intentQuestion: MutableState<Boolean> = mutableStateOf(false)

/**
 * Draws one message. MODEL and ERROR sit on the left with the avatar, and USER sits on the right;
 * only the color and corner shape differ between participants.
 */
@Composable
fun ChatBubbleItem(
    chatMessage: ChatMessage,
) {
    // Previews skip the global write. In a running app, any bubble that is composed hides the
    // welcome card, so the card disappears once the first message shows.
    if (!LocalInspectionMode.current) {
        showWelcome.value = false
    }
    // Errors are laid out like model replies: left aligned, with the avatar and the model's corner
    // shape.
    val isModelMessage =
        chatMessage.participant == Participant.MODEL || chatMessage.participant == Participant.ERROR

    // As an expression, this when must cover every Participant value, so a new participant needs
    // its own color branch here.
    val bubbleBackgroundColor = when (chatMessage.participant) {
        Participant.MODEL -> MaterialTheme.colorScheme.surfaceContainerLow.copy(alpha = 0.8f)
        Participant.USER -> MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.8f)
        Participant.ERROR -> MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.8f)
    }

    // The 4 dp corner points toward the speaker's side: top-start for left-aligned model bubbles
    // and top-end for right-aligned user bubbles.
    val bubbleShape = if (isModelMessage) {
        RoundedCornerShape(
            topStart = 4.dp,
            topEnd = 20.dp,
            bottomEnd = 20.dp,
            bottomStart = 20.dp
        )
    } else {
        RoundedCornerShape(
            topStart = 20.dp,
            topEnd = 4.dp,
            bottomEnd = 20.dp,
            bottomStart = 20.dp
        )
    }
    val bubbleAlignment = if (isModelMessage) Alignment.Start else Alignment.End

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .fillMaxWidth(),
        horizontalAlignment = bubbleAlignment,
    ) {
        // The avatar sits above the bubble and is pinned to the start edge on its own.
        if (isModelMessage) {
            Image(
                painter = painterResource(R.drawable.ana_simge_kafa),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.Start),
            )
        }

        Row {
            // Pending user messages show a spinner next to the bubble
            if (!isModelMessage && chatMessage.isPending) {
                // The spinner is placed before the card in the Row, so it shows to the left of the
                // user's bubble.
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(8.dp),
                )
            }
            Box {
                Card(
                    shape = bubbleShape,
                    colors = CardDefaults.cardColors(
                        containerColor = bubbleBackgroundColor,
                    ),
                ) {
                    Column(
                        modifier = Modifier.padding(12.dp)
                    ) {
                        Box(
                            modifier = Modifier.padding(8.dp),
                        ) {
                            // Every participant's text uses the primary color; only the card
                            // background tells them apart.
                            Text(
                                text = chatMessage.text,
                                color = MaterialTheme.colorScheme.primary,
                                style = TextStyle(textAlign = TextAlign.Justify),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the whole route under MaterialTheme using ChatRoute's default view model.
 */
@Composable
fun DefaultPreview() {
    MaterialTheme {
        ChatRoute()
    }
}

@Composable
fun ChatList(
    chatUiMessages: List<ChatMessage>,
    listState: LazyListState,
) {
    LazyColumn(
        state = listState,
    ) {
        // Items are addressed by position from 0 to size - 1 with no keys, so each slot is tied to
        // an index rather than to a message.
        items(chatUiMessages.size) { index ->
            ChatBubbleItem(chatUiMessages[index])
        }
    }
}

@Composable
fun Warning() {
    // The Unit key runs this once each time Warning enters composition. After 0.5 s it raises
    // showTip, which starts the expand animation.
    LaunchedEffect(Unit) {
        delay(0.5.seconds)
        showTip.value = true
    }
    AnimatedVisibility(
        visible = showTip.value,
        enter = expandVertically(
            expandFrom = Alignment.Top,
        ),
        exit = shrinkVertically(
            shrinkTowards = Alignment.Top,
        ),
    ) {
        Column(
            modifier = Modifier.padding(end = 12.dp),
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 8.dp)
                    .align(Alignment.CenterHorizontally),
            ) {
                Row {
                    Text(
                        text = "This is a collection of Gemini examples added in the sample application. " +
                                "The sample will grow over time to illustrate best practices and new features " +
                                "using the Gemini API for Android developers. The " +
                                "AI may produce inaccurate information about people, places, or facts.",
                        style = LocalTextStyle.current.copy(color = Color.Gray),
                    )
                }
            }
        }
    }
}

@Composable
fun WelcomePanel() {
    // All four corners share the same 20 dp radius.
    val radius = 20.dp
    val shape = RoundedCornerShape(
        radius,
        radius,
        radius,
        radius,
    )
    // Visibility follows the global showWelcome flag, so writes made by ChatRoute or any bubble
    // show or hide this card.
    AnimatedVisibility(
        visible = showWelcome.value,
        enter = expandVertically(
            expandFrom = Alignment.Top,
        ),
        exit = shrinkVertically(
            shrinkTowards = Alignment.Top,
        ),
    ) {
        Card(
            shape = shape,
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.8f),
            ),
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
        ) {
            Text(
                text = "Welcome, to receive your very special location analysis information\npleae wait a moment.",
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.padding(24.dp),
            )
        }
    }
}

/**
 * viewModel() gives back the same instance for the nearest ViewModelStoreOwner, so recompositions
 * share one ChatViewModel built by GenerativeViewModelFactory.
 */
@Composable
fun ChatRoute(
    chatViewModel: ChatViewModel = viewModel(
        factory =
        GenerativeViewModelFactory,
    ),
) {
    // Each new UI state recomposes this route, which also runs the showWelcome reset below again.
    val chatUiState by chatViewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // This runs on every recomposition. For example, the first composition clears the flag, the
    // effect raises it 500 ms later if there are still no messages, and the next state emission
    // with messages clears it again.
    showWelcome.value = false
    // The delegated chatUiState is read after the delay, so the check sees the current messages
    // and not those present at launch.
    LaunchedEffect(Unit) {
        delay(0.5.seconds)
        if (chatUiState.messages.isEmpty()) {
            showWelcome.value = true
        }
    }

    val mContext = LocalContext.current
    // findActivity returns null when no Activity wraps the context. The intent and extras are then
    // null, and the question block is skipped.
    val mActivity = findActivity(mContext)
    val mIntent = mActivity?.intent
    val mExtras = mIntent?.extras
    // This fires only when the hosting activity's intent extras hold a non-null "question"
    // value. The flag is consumed and cleared by MessageInput, which then sends
    // mQuestion. The question is taken off the intent, so it is sent once.
    if (mExtras != null && mExtras.getString("question") != null) {
        mQuestion = mExtras.getString("question")
        intentQuestion.value = true
        // Taking the extra off the activity's own intent stops later recompositions, or a fresh
        // ChatRoute under that activity, from seeing the question again.
        mIntent.removeExtra("question")
    }
    // The 64 dp bottom inset is added into paddingValues, which the content Column applies.
    Scaffold(
        bottomBar = {
            MessageInput(
                onSendMessage = { inputText ->
                    chatViewModel.sendMessage(inputText)
                },
                resetScroll = {
                    coroutineScope.launch {
                        // Index 0 is the oldest message, since the list is not reversed. The
                        // scroll runs on the remembered scope and is cancelled when ChatRoute
                        // leaves composition.
                        listState.animateScrollToItem(0)
                    }
                },
            )
        },
        contentWindowInsets = WindowInsets(bottom = 64.dp),
    ) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
        ) {
            // Only the last message matters for the tip below.
            val lastMessage = chatUiState.messages.lastOrNull()
            WelcomePanel()
            ChatList(
                chatUiMessages = chatUiState.messages,
                listState = listState,
            )
            // The tip needs both an ERROR participant and the case-sensitive substring "location"
            // in that message's text.
            if (lastMessage?.participant == Participant.ERROR && lastMessage.text.contains("location")) {
                Warning()
            }
        }

        // Keep the newest message in view whenever the message count changes
        LaunchedEffect(chatUiState.messages.size) {
            // This guard keeps the target index from being -1 on an empty list.
            if (chatUiState.messages.isNotEmpty()) {
                coroutineScope.launch {
                    // With 5 messages the target is index 4. The coroutine runs on the remembered
                    // scope rather than the effect's own, so a key change does not cancel a scroll
                    // already in progress.
                    listState.animateScrollToItem(chatUiState.messages.size - 1)
                }
            }
        }
    }
}

/**
 * Besides handling typed input, this composable also acts on the global buttonClicked and
 * intentQuestion flags whenever it composes.
 */
@Composable
fun MessageInput(
    onSendMessage: (String) -> Unit,
    resetScroll: () -> Unit = {},
) {
    // Navigation controller held by a weak reference elsewhere in the app; may be gone
    val navController = NavigationHolder.navControllerReference?.get()
    // rememberSaveable keeps the draft across configuration changes such as rotation.
    var userMessage by rememberSaveable { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The effect below is composed only while this flag is true.
    var hidekeyboard by remember { mutableStateOf(false) }

    ElevatedCard(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceDim,
            contentColor = MaterialTheme.colorScheme.onSurface,
        ),
    ) {
        // The whole visible label is the link, because the text appended before it is empty.
        val linkedString = buildAnnotatedString {
            append("")
            withLink(
                LinkAnnotation.Url(
                    "https://deepmind.google/technologies/gemini/#introduction",
                    TextLinkStyles(
                        style = SpanStyle(color = MaterialTheme.colorScheme.onSurface),
                    ),
                ),
            ) {
                append("Model : Gemini Flash Lite")
            }
        }

        Text(
            text = linkedString,
            modifier =
                Modifier
                    .align(Alignment.End)
                    .padding(top = 8.dp, end = 8.dp),
            style = MaterialTheme.typography.bodySmall,
        )
        Column {
            Row {
                IconButton(
                    onClick = { navController?.navigate("imageEditor") },
                    modifier = Modifier.padding(start = 16.dp),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_add),
                        contentDescription = null,
                    )
                }
                IconButton(
                    onClick = { navController?.navigate("summarize") },
                    modifier = Modifier.padding(start = 16.dp),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.upload_file_icon),
                        contentDescription = null,
                    )
                }
                IconButton(
                    onClick = { navController?.navigate("photoReasoning") },
                    modifier = Modifier.padding(start = 16.dp),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_add),
                        contentDescription = null,
                    )
                }
            }
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
            ) {
                OutlinedTextField(
                    value = userMessage,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                    ),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = MaterialTheme.colorScheme.onSurface,
                        unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                        disabledTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        cursorColor = MaterialTheme.colorScheme.onSurface,
                        focusedBorderColor = MaterialTheme.colorScheme.outline,
                        unfocusedBorderColor = MaterialTheme.colorScheme.outline,
                        disabledBorderColor = MaterialTheme.colorScheme.outline,
                        unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .fillMaxWidth()
                        .weight(0.85f),
                    onValueChange = { userMessage = it },
                    label = { Text(stringResource(R.string.chat_label)) },
                )
                // These flags are checked during composition, so the send happens on the first
                // recomposition after a flag flips. Clearing the flag first stops the next
                // recomposition from sending again.
                if (buttonClicked.value) {
                    buttonClicked.value = false
                    // The sample question is sent in the string resource's current locale.
                    onSendMessage(stringResource(R.string.sample_question))
                    resetScroll()
                }
                // The flag is cleared before sending so the question goes out once per set.
                if (intentQuestion.value) {
                    intentQuestion.value = false
                    onSendMessage(mQuestion.toString())
                    resetScroll()
                }
                IconButton(
                    onClick = {
                        if (userMessage.isNotBlank()) {
                            onSendMessage(userMessage)
                            // The draft is cleared only after its text has been handed to
                            // onSendMessage.
                            userMessage = ""
                            resetScroll()
                            // Setting this flag composes the delayed hide effect inside the icon.
                            hidekeyboard = true
                        }
                    },
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .align(Alignment.CenterVertically)
                        .fillMaxWidth()
                        .weight(0.15f),
                ) {
                    Icon(
                        Icons.Default.Send,
                        contentDescription = stringResource(R.string.action_send),
                        modifier = Modifier,
                    )
                    // Hide the keyboard shortly after a message was sent
                    if (hidekeyboard) {
                        // The effect keeps a Unit key but lives only while hidekeyboard is true.
                        // For example, after a send the flag turns true, and 500 ms later the
                        // keyboard hides and the flag clears, which removes the effect so the next
                        // send starts it fresh.
                        LaunchedEffect(Unit) {
                            delay(0.5.seconds)
                            keyboardController?.hide()
                            hidekeyboard = false
                        }
                    }
                }
            }
        }
    }
}

/**
 * Walks the chain of baseContext wrappers until it reaches an Activity. It returns null once it
 * reaches a Context that is not a ContextWrapper.
 */
fun findActivity(context: Context): Activity? {
    // The parameter is shadowed by a var so the loop can reassign it.
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
