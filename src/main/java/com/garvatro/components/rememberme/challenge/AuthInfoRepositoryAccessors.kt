package com.garvatro.components.rememberme.challenge

import com.garvatro.components.rememberme.data.AuthInfoRepository

import kotlinx.coroutines.flow.StateFlow

/** Java-style accessors the screens read the repository's flows by. */
internal fun AuthInfoRepository.getEmail(): StateFlow<String> = email

internal fun AuthInfoRepository.getHintId(): StateFlow<String> = hintId
