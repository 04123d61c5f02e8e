package com.obtatro;

import androidx.appcompat.app.AppCompatActivity;

/** The activity base of the com.obtatro screens. */
public class BaseActivity extends AppCompatActivity {
}
