package com.galbevel.baselogin.data

import com.galbevel.baselogin.data.firebase.FirebaseAuthUser
import com.galbevel.baselogin.domain.model.AuthState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps the Firebase user flow into the kit's
 * `Flow<AuthState>` contract:
 *   - `null` Firebase user -> `AuthState.Unauthenticated`
 *   - non-null user        -> `AuthState.Authenticated(session)`
 */
internal class AuthStateMappedFlow(
    private val source: Flow<FirebaseAuthUser?>,
) : Flow<AuthState> {
    /**
     * Cold flow: each collect starts a fresh collection of source. One state is emitted per
     * upstream value, in order, with no deduplication, so repeated null users emit Unauthenticated
     * again.
     */
    override suspend fun collect(collector: FlowCollector<AuthState>) {
        source.collect { firebaseUser ->
            val state =
                if (firebaseUser != null) {
                    AuthState.Authenticated(firebaseUser.toUserSession())
                } else {
                    AuthState.Unauthenticated
                }
            collector.emit(state)
        }
    }
}
