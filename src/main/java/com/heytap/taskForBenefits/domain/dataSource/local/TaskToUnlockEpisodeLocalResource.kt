package com.heytap.taskForBenefits.domain.dataSource.local

import com.google.gson.reflect.TypeToken
import com.heytap.common.json.JsonUnified.fromJson
import com.heytap.common.json.JsonUnified.toJson
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.UnlockEpisodeTaskProgressEntity
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.buildProgressKey
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.hasPendingUnlock
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.isTaskExpired
import com.heytap.yoli.component.sp.SpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class TaskToUnlockEpisodeLocalResource {


    class UnlockEpisodeListTypeToken : TypeToken<List<UnlockEpisodeTaskProgressEntity>>()

    companion object {
        // file name
        const val FILE_NAME = "TaskToUnlockEpisodeLocalResourceFileName"

        // the key of task entities
        const val entitiesKey = "TaskToUnlockEpisodeLocalResource.TASK_TO_UNLOCK_EPISODE_ENTITIES_KEY"
    }

    /**
     * Expired tasks are dropped before the first emission, so collectors never see them at
     * startup.
     */
    private val mutableEntities = MutableStateFlow(filterOut(read()))

    /**
     * It is the method to read all tasks in local storage.
     * @return return all tasks in local storage
     */
    private fun read(): List<UnlockEpisodeTaskProgressEntity> {
        val entitiesJsonString = SpManager.getString(FILE_NAME, entitiesKey, null)
        // A missing or empty stored string both yield an empty list, and an unparsable one falls
        // back to empty too.
        return if (entitiesJsonString?.isEmpty() ?: true) {
            listOf()
        } else {
            fromJson(entitiesJsonString, UnlockEpisodeListTypeToken().type) ?: listOf()
        }
    }

    /**
     * Removes the tasks for which isTaskExpired is true.
     * @param data The tasks to filter
     */
    private fun filterOut(data: List<UnlockEpisodeTaskProgressEntity>): List<UnlockEpisodeTaskProgressEntity> {
        return data.filter {
            !it.isTaskExpired()
        }
    }

    /**
     * Save all tasks to local storage and emit them to the flow.
     * @param newData All need to save
     */
    private suspend fun save(newData: List<UnlockEpisodeTaskProgressEntity>) {
        // stored copies have their 13th property reset to null
        val savedData = newData.map {
            // Only the stored JSON drops this field; the flow still receives newData with it
            // intact.
            it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(),
                it.component5(), it.component6(), it.component7(), it.component8(),
                it.component9(), it.component10(), it.component11(), it.component12(),
                null, it.component14()
            )
        }
        SpManager.putString(FILE_NAME, entitiesKey, toJson(savedData))
        // The flow is updated only after the write, so observers see what has already been
        // persisted.
        mutableEntities.emit(newData)
    }

    /**
     * the flow of task entities
     */
    val entities: StateFlow<List<UnlockEpisodeTaskProgressEntity>> = mutableEntities.asStateFlow()

    /**
     * Add a task entity to local storage
     * @param entity Task entity
     */
    private suspend fun add(entity: UnlockEpisodeTaskProgressEntity) {
        // Appends without a key check, so callers must first confirm the key is absent or
        // duplicates appear.
        val allData = read() + entity
        save(filterOut(allData))
    }


    private fun replace(
        data: List<UnlockEpisodeTaskProgressEntity>,
        entity: UnlockEpisodeTaskProgressEntity
    ): List<UnlockEpisodeTaskProgressEntity> {
        return data.map {
            // Entries match by progress key; when none match, the list is saved unchanged and the
            // entity is lost.
            if (it.buildProgressKey() == entity.buildProgressKey()) {
                entity
            } else {
                it
            }
        }
    }

    /**
     * Update a task entity
     * @param entity Task entity
     */
    private suspend fun update(entity: UnlockEpisodeTaskProgressEntity) {
        // Expired tasks are pruned on every update, not only at startup.
        val originData= read()
        save(filterOut(replace(originData,entity)))
    }

    /**
     * Clear all stored data.
     */
    fun clearStorage() {
        // Clears disk only; the entities flow keeps its last value until the next save.
        SpManager.remove2(FILE_NAME, entitiesKey)
    }

    /**
     * Keep only the stored tasks for which hasPendingUnlock is true.
     */
    suspend fun cleanUnStartedAndFinishedTask() {
        withContext(Dispatchers.IO) {
            val allData = (read())
            // Expired entries are not filtered here, only those without a pending unlock.
            save(allData.filter {
                it.hasPendingUnlock()
            })
        }
    }

    /**
     * Put the entity to local storage. If the storage has the same key, update the entity, otherwise  add it.
     * @param unlockEpisodeTaskProgressEntity The entity which need to save.
     */
    suspend fun putTaskToUnlockEpisodeEntityToSp(unlockEpisodeTaskProgressEntity: UnlockEpisodeTaskProgressEntity) {
        withContext(Dispatchers.IO) {
            // The stored list is read again inside update or add, so concurrent callers may race
            // between check and write.
            val dataIds = (read()).map {
                it.buildProgressKey()
            }

            if (dataIds.contains(unlockEpisodeTaskProgressEntity.buildProgressKey())) {
                update(unlockEpisodeTaskProgressEntity)
            } else {
                add(unlockEpisodeTaskProgressEntity)
            }
        }
    }


}
