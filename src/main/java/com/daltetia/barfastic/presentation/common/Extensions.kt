/*
 * Kotlin extension helpers shared by the presentation layer: showing a toast, inflating a child
 * layout, and loading a remote image into an ImageView.
 */
package com.daltetia.barfastic.presentation.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import com.daltetia.barfastic.R
import com.squareup.picasso.Picasso

fun Context.toast(text: CharSequence, length: Int = Toast.LENGTH_LONG)
{
    Toast.makeText(this, text, length).show()
}

/**
 * Passes false for attachToRoot, so the parent only supplies layout params and the caller must add
 * the returned view itself.
 */
fun ViewGroup.inflate(layoutRes: Int): View
{
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun ImageView.loadUrl(url: String)
{
    // The placeholder is shown while loading and the same drawable on error; fit() waits for the
    // view's size and scales to its bounds.
    Picasso.with(context)
            .load(url)
            .error(R.drawable.ic_default_placeholder)
            .placeholder(R.drawable.ic_default_placeholder)
            .fit()
            .into(this)
}
