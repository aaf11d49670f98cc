/*
 * Runs the save-image action: the view model saves the generated image, whose path comes from the
 * fragment's args, to the gallery, and the outcome is shown in a short toast.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.result

import android.widget.Toast

import com.telladex.aigenerator.R

import java.io.File

import kotlinx.coroutines.CoroutineScope

/**
 * Действие для кнопки "Сохранить изображение".
 */
internal class StyleResultFragmentSaveImageClosure(private val fragment: StyleResultFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val file = File(fragment.args.pathGeneratedImage)
        val result = fragment.viewModel.saveImageToGallery(file)

        // Only success is told apart here; every failure, whatever its cause, shows the same
        // generic error message.
        if (result.isSuccess)
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.image_successfully_saved),
                Toast.LENGTH_SHORT
            ).show()
        else
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.message_error),
                Toast.LENGTH_SHORT
            ).show()
    }
}
