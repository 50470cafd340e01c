/*
 * Emits one AuthState.Loading into whatever collector it is invoked with, then returns.
 */
package com.galbevel.baselogin.data

import com.galbevel.baselogin.domain.model.AuthState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits `AuthState.Loading` when collection starts.
 */
internal class AuthStateLoadingStart {
    suspend operator fun invoke(collector: FlowCollector<AuthState>) {
        collector.emit(AuthState.Loading)
    }
}
