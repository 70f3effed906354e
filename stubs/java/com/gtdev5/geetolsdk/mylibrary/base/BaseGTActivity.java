/**
 * Stand-in for the app maker's client SDK base activity (com.gtdev5.geetolsdk.mylibrary, not
 * served by any registry): a plain AppCompatActivity that the app's own base activities extend.
 */
package com.gtdev5.geetolsdk.mylibrary.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseGTActivity extends AppCompatActivity {
}
