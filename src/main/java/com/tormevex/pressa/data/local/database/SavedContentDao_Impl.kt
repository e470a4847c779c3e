/*
 * Implements SavedContentDao over the saved_content table. Writes go through an insert adapter
 * that stores the content type as its enum name and each DTO as text from its converter, binding
 * SQL NULL for an absent DTO. Reads reverse this row by row. The list query is a Flow tied to
 * saved_content, so inserts and the delete-all make it emit again. Insert and delete block the
 * calling thread inside a write transaction.
 */
package com.tormevex.pressa.data.local.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.tormevex.pressa.data.local.SavedContentType
import com.tormevex.pressa.data.remote.dto.ABookDto
import com.tormevex.pressa.data.remote.dto.EBookDto
import com.tormevex.pressa.data.remote.dto.JournalDto
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

public class SavedContentDao_Impl(
  __db: RoomDatabase,
) : SavedContentDao {
  /**
   * Database handle used by every query and by the Flow's table observer.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance per DTO type, shared by the insert adapter and the read path.
   */
  private val __eBookDtoConverter: EBookDtoConverter = EBookDtoConverter()

  private val __aBookDtoConverter: ABookDtoConverter = ABookDtoConverter()

  private val __journalDtoConverter: JournalDtoConverter = JournalDtoConverter()

  private val __insertAdapterOfSavedContentEntity: EntityInsertAdapter<SavedContentEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfSavedContentEntity = object : EntityInsertAdapter<SavedContentEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `saved_content` (`contentType`,`eBookDto`,`aBookDto`,`journalDto`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SavedContentEntity) {
        // The type is stored by name, e.g. SavedContentType.EBOOK becomes "EBOOK".
        statement.bindText(1, __SavedContentType_enumToString(entity.contentType))
        // A null DTO skips the converter and binds NULL, so a row normally carries text only in
        // the column matching its type.
        val _tmp: String? = entity.eBookDto?.let { __eBookDtoConverter.fromEBookDto(it) }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        val _tmp_1: String? = entity.aBookDto?.let { __aBookDtoConverter.fromABookDto(it) }
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
        // The journal converter's serializer is named fromABookDto; here it writes the journalDto
        // column.
        val _tmp_2: String? = entity.journalDto?.let { __journalDtoConverter.fromABookDto(it) }
        if (_tmp_2 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_2)
        }
      }
    }
  }

  /**
   * Must stay in step with the reverse mapping below, or stored rows could not be read back.
   */
  private fun __SavedContentType_enumToString(_value: SavedContentType): String = when (_value) {
    SavedContentType.JOURNAL -> "JOURNAL"
    SavedContentType.EBOOK -> "EBOOK"
    SavedContentType.ABOOK -> "ABOOK"
  }

  /**
   * Unknown text throws, which fails that Flow emission rather than skipping the row.
   */
  private fun __SavedContentType_stringToEnum(_value: String): SavedContentType = when (_value) {
    "JOURNAL" -> SavedContentType.JOURNAL
    "EBOOK" -> SavedContentType.EBOOK
    "ABOOK" -> SavedContentType.ABOOK
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Returns the row id reported by the adapter for the inserted or replaced row.
   */
  public override fun insertSavedContent(entity: SavedContentEntity): Long = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSavedContentEntity.insertAndReturnId(_connection, entity)
  }

  public override fun getSavedFlowData(): Flow<List<SavedContentEntity>> {
    val _sql: String = "Select * from saved_content"
    // Re-runs the query whenever saved_content changes, without wrapping the read in a
    // transaction.
    return createFlow(__db, false, arrayOf("saved_content")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name once per run; a missing column throws.
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfEBookDto: Int = getColumnIndexOrThrow(_stmt, "eBookDto")
        val _columnIndexOfABookDto: Int = getColumnIndexOrThrow(_stmt, "aBookDto")
        val _columnIndexOfJournalDto: Int = getColumnIndexOrThrow(_stmt, "journalDto")
        val _result: MutableList<SavedContentEntity> = mutableListOf()
        // An empty table ends the loop at once and yields an empty list.
        while (_stmt.step()) {
          val _item: SavedContentEntity
          val _tmpContentType: SavedContentType
          _tmpContentType = __SavedContentType_stringToEnum(_stmt.getText(_columnIndexOfContentType))
          val _tmpEBookDto: EBookDto?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfEBookDto)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfEBookDto)
          }
          _tmpEBookDto = _tmp?.let { __eBookDtoConverter.toEBookDto(it) }
          val _tmpABookDto: ABookDto?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfABookDto)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfABookDto)
          }
          _tmpABookDto = _tmp_1?.let { __aBookDtoConverter.toABookDto(it) }
          val _tmpJournalDto: JournalDto?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfJournalDto)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfJournalDto)
          }
          _tmpJournalDto = _tmp_2?.let { __journalDtoConverter.toJournalDto(it) }
          _item = SavedContentEntity(
              contentType = _tmpContentType,
              eBookDto = _tmpEBookDto,
              aBookDto = _tmpABookDto,
              journalDto = _tmpJournalDto,
          )
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a conversion throws.
        _stmt.close()
      }
    }
  }

  public override fun emptyDatabase() {
    val _sql: String = "DELETE FROM saved_content"
    // A single step executes the DELETE, which clears every row of saved_content only.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because the three converters are constructed directly in this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
