/*
 * Turns a picked photo into a file URI string and hands it to the screen through a channel. It
 * also exposes a group's styles and the subscription state. Each photoSelected call starts its own
 * coroutine, resolves the file, and sends one ReceivedImagePath.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.select_photos

import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telladex.aigenerator.domain.entities.AiStyle
import com.telladex.aigenerator.domain.repositories.AiStylesRepository
import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class SelectPhotosViewModel(
    private val subsRepository: SubscriptionRepository,
    private val stylesRepository: AiStylesRepository,
    private val fileStorageRepository: FileUtilsRepository
) : ViewModel() {

    fun getGroupByName(name: String): List<AiStyle> = stylesRepository.getStylesByNameOfGroup(name)

    fun hasSub() = subsRepository.hasSub()


    /**
     * This rendezvous channel makes send suspend until a collector receives, so each result goes
     * to one receiver. While nobody collects, the sending coroutine waits until viewModelScope is
     * cancelled.
     */
    val receiveImageChannel = Channel<SelectPhotoState>()

    fun photoSelected(uri: Uri) {
        viewModelScope.launch {
            // content:// URIs are copied into the cache, file URIs are used directly
            val receivedFile = if (!uri.toString().startsWith("content:/")) {
                uri.toFile()
            } else {
                fileStorageRepository.saveToCache(uri)
            }

            val state = ReceivedImagePath(Uri.fromFile(receivedFile).toString())

            receiveImageChannel.send(state)
        }
    }


}
