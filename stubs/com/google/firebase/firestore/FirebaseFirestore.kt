// Stand-in for Cloud Firestore (not served): keeps the documents set on it, in memory.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseFirestore internal constructor() {
    internal val documents = mutableMapOf<String, Map<String, Any?>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    companion object {
        val instance by lazy { FirebaseFirestore() }
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    /**
     * This stub needs a Map and returns an already-finished task, unlike Firestore, which also
     * accepts POJOs.
     */
    fun set(data: Any): Task<Void?> {
        @Suppress("UNCHECKED_CAST")
        firestore.documents[path] = HashMap(data as Map<String, Any?>)
        return Tasks.forResult(null)
    }
}
