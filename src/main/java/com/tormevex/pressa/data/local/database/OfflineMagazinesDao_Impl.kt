/*
 * Implements OfflineMagazinesDao over a Room database for the offline_magazines table. Reads
 * return Flows built with createFlow, which run their query again whenever that table is written.
 * Inserts, updates and deletes run at once through performBlocking, blocking the caller inside a
 * write transaction. Each read prepares a statement on the connection it is handed, binds
 * arguments by 1-based position, steps through the rows and builds an OfflineMagEntity or
 * OfflineMagazineFilter from each, then closes the statement in a finally block. One Converters
 * instance is shared by every path, so a DownloadStatus is stored and read back as the same
 * integer. The list queries differ only in their WHERE filter and ORDER BY clause.
 */
package com.tormevex.pressa.data.local.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.tormevex.pressa.data.remote.DownloadStatus
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Holds one RoomDatabase, one Converters and one insert adapter built in init; none of them is
 * reassigned afterwards, so the same objects serve every call.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class OfflineMagazinesDao_Impl(
  __db: RoomDatabase,
) : OfflineMagazinesDao {
  /**
   * Every read flow and every write gets its connection through this database, and the flows
   * register with it so that writes to offline_magazines make them query again.
   */
  private val __db: RoomDatabase

  /**
   * Maps DownloadStatus to and from the integer kept in downloadingStatus. Insert binding, row
   * reading and updateMagazine all use it, so a change to its mapping also changes which rows the
   * literal status filters in the SQL below (0, 1, 2) select.
   */
  private val __converters: Converters = Converters()

  /**
   * Built once and reused by insertMagazine; it pairs the INSERT text with the way an entity's
   * fields are bound to it.
   */
  private val __insertAdapterOfOfflineMagEntity: EntityInsertAdapter<OfflineMagEntity>

  init {
    // The constructor parameter has the same name as the field, so the explicit this is what
    // stores it.
    this.__db = __db
    this.__insertAdapterOfOfflineMagEntity = object : EntityInsertAdapter<OfflineMagEntity>() {
      // With INSERT OR REPLACE, a new row that collides with an existing one on a primary or
      // unique key of offline_magazines causes the old row to be deleted and the new one written.
      // Inserting the same magazine again therefore overwrites it and does not fail.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `offline_magazines` (`issueId`,`downloadingStatus`,`magId`,`name`,`issueName`,`thumbUrl`,`datePublished`,`dateCreated`,`fileName`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 9 must follow the column order in createQuery. Swapping two bind calls of
      // the same type would put values in the wrong columns with no error. Int fields are widened
      // to Long here and narrowed back with toInt when read, so every value survives the round
      // trip.
      protected override fun bind(statement: SQLiteStatement, entity: OfflineMagEntity) {
        statement.bindLong(1, entity.issueId.toLong())
        // The status is stored as the converter's integer, not as the enum name.
        val _tmp: Int = __converters.fromDownloadStatus(entity.downloadingStatus)
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.magId.toLong())
        statement.bindText(4, entity.name)
        statement.bindText(5, entity.issueName)
        statement.bindText(6, entity.thumbUrl)
        statement.bindText(7, entity.datePublished)
        statement.bindText(8, entity.dateCreated)
        statement.bindText(9, entity.fileName)
      }
    }
  }

  /**
   * Emits rows with stored status 1 whose magId is in filterIds, with the largest datePublished
   * first. The dates are compared as stored strings, so the order is chronological only if their
   * text format sorts that way. For filterIds [3, 7, 9] the SQL becomes IN(?,?,?), and positions
   * 1, 2 and 3 receive 3, 7 and 9. An empty list gives IN(), which SQLite accepts and which
   * matches no row, so the flow emits empty lists.
   */
  public override fun getDownloadedMagsWithFiltrationByPublishDate(filterIds: List<Int>):
      Flow<List<OfflineMagEntity>> {
    // One "?" placeholder per filter id inside IN(...)
    val _sql: String = (
        "SELECT * FROM offline_magazines WHERE magId IN(" + StringBuilder().apply {
            // The placeholder count must equal filterIds.size, because the loop below binds
            // exactly one value for each id.
            appendPlaceholders(this, filterIds.size + 0)
        } +
        ") and downloadingStatus = 1  order by datePublished desc"
        )
    // The false argument runs the block without a wrapping transaction. The table-name array ties
    // each new emission to writes on offline_magazines, including writes made by this class's own
    // methods. The SQL string is built once per call and reused on every run.
    return createFlow(__db, false, arrayOf("offline_magazines")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind positions start at 1 and follow the order of filterIds. A duplicate id binds the
        // same value twice but does not duplicate result rows, because IN only tests membership.
        var _argIndex: Int = 1
        for (_item: Int in filterIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // SELECT * returns columns in table order, so each index is looked up by name. A renamed
        // or dropped column makes getColumnIndexOrThrow throw instead of reading the wrong column.
        val _columnIndexOfIssueId: Int = getColumnIndexOrThrow(_stmt, "issueId")
        val _columnIndexOfDownloadingStatus: Int = getColumnIndexOrThrow(_stmt,
            "downloadingStatus")
        val _columnIndexOfMagId: Int = getColumnIndexOrThrow(_stmt, "magId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIssueName: Int = getColumnIndexOrThrow(_stmt, "issueName")
        val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumbUrl")
        val _columnIndexOfDatePublished: Int = getColumnIndexOrThrow(_stmt, "datePublished")
        val _columnIndexOfDateCreated: Int = getColumnIndexOrThrow(_stmt, "dateCreated")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _result: MutableList<OfflineMagEntity> = mutableListOf()
        // step returns false after the last row, so when no row matches the result is an empty
        // list, not an error.
        while (_stmt.step()) {
          val _item_1: OfflineMagEntity
          val _tmpIssueId: Int
          // Integers come back as Long and are narrowed with toInt, the reverse of the widening
          // done when binding.
          _tmpIssueId = _stmt.getLong(_columnIndexOfIssueId).toInt()
          val _tmpDownloadingStatus: DownloadStatus
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDownloadingStatus).toInt()
          // The stored integer goes back through the same converter used for writing, so the enum
          // read equals the enum that was written.
          _tmpDownloadingStatus = __converters.toDownloadStatus(_tmp)
          val _tmpMagId: Int
          _tmpMagId = _stmt.getLong(_columnIndexOfMagId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIssueName: String
          _tmpIssueName = _stmt.getText(_columnIndexOfIssueName)
          val _tmpThumbUrl: String
          _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
          val _tmpDatePublished: String
          _tmpDatePublished = _stmt.getText(_columnIndexOfDatePublished)
          val _tmpDateCreated: String
          _tmpDateCreated = _stmt.getText(_columnIndexOfDateCreated)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          // Arguments are positional and must follow OfflineMagEntity's constructor order, which
          // here matches the INSERT column order.
          _item_1 =
              OfflineMagEntity(_tmpIssueId,_tmpDownloadingStatus,_tmpMagId,_tmpName,_tmpIssueName,_tmpThumbUrl,_tmpDatePublished,_tmpDateCreated,_tmpFileName)
          _result.add(_item_1)
        }
        // The last expression of the block is the value the flow emits for this run.
        _result
      } finally {
        // Closing in finally frees the statement even when binding, a column lookup or a
        // conversion throws. A new statement is prepared on every run.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same magId and status filter as the publish-date variant, but sorts by name in
   * ascending string order.
   */
  public override fun getDownloadedMagsWithFiltrationByName(filterIds: List<Int>):
      Flow<List<OfflineMagEntity>> {
    // One "?" placeholder per filter id inside IN(...)
    val _sql: String = (
        "SELECT * FROM offline_magazines WHERE magId IN(" + StringBuilder().apply {
            appendPlaceholders(this, filterIds.size + 0)
        } +
        ") and downloadingStatus = 1 order by name"
        )
    return createFlow(__db, false, arrayOf("offline_magazines")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // As above, one Long is bound per id, starting at position 1.
        for (_item: Int in filterIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfIssueId: Int = getColumnIndexOrThrow(_stmt, "issueId")
        val _columnIndexOfDownloadingStatus: Int = getColumnIndexOrThrow(_stmt,
            "downloadingStatus")
        val _columnIndexOfMagId: Int = getColumnIndexOrThrow(_stmt, "magId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIssueName: Int = getColumnIndexOrThrow(_stmt, "issueName")
        val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumbUrl")
        val _columnIndexOfDatePublished: Int = getColumnIndexOrThrow(_stmt, "datePublished")
        val _columnIndexOfDateCreated: Int = getColumnIndexOrThrow(_stmt, "dateCreated")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _result: MutableList<OfflineMagEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: OfflineMagEntity
          val _tmpIssueId: Int
          _tmpIssueId = _stmt.getLong(_columnIndexOfIssueId).toInt()
          val _tmpDownloadingStatus: DownloadStatus
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDownloadingStatus).toInt()
          _tmpDownloadingStatus = __converters.toDownloadStatus(_tmp)
          val _tmpMagId: Int
          _tmpMagId = _stmt.getLong(_columnIndexOfMagId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIssueName: String
          _tmpIssueName = _stmt.getText(_columnIndexOfIssueName)
          val _tmpThumbUrl: String
          _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
          val _tmpDatePublished: String
          _tmpDatePublished = _stmt.getText(_columnIndexOfDatePublished)
          val _tmpDateCreated: String
          _tmpDateCreated = _stmt.getText(_columnIndexOfDateCreated)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          _item_1 =
              OfflineMagEntity(_tmpIssueId,_tmpDownloadingStatus,_tmpMagId,_tmpName,_tmpIssueName,_tmpThumbUrl,_tmpDatePublished,_tmpDateCreated,_tmpFileName)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same magId and status filter, with the largest dateCreated first; like datePublished,
   * it is compared as a stored string.
   */
  public override fun getDownloadedMagsWithFiltrationByCreatedDate(filterIds: List<Int>):
      Flow<List<OfflineMagEntity>> {
    // One "?" placeholder per filter id inside IN(...)
    val _sql: String = (
        "SELECT * FROM offline_magazines WHERE magId IN(" + StringBuilder().apply {
            appendPlaceholders(this, filterIds.size + 0)
        } +
        ") and downloadingStatus = 1  order by dateCreated desc"
        )
    return createFlow(__db, false, arrayOf("offline_magazines")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in filterIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfIssueId: Int = getColumnIndexOrThrow(_stmt, "issueId")
        val _columnIndexOfDownloadingStatus: Int = getColumnIndexOrThrow(_stmt,
            "downloadingStatus")
        val _columnIndexOfMagId: Int = getColumnIndexOrThrow(_stmt, "magId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIssueName: Int = getColumnIndexOrThrow(_stmt, "issueName")
        val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumbUrl")
        val _columnIndexOfDatePublished: Int = getColumnIndexOrThrow(_stmt, "datePublished")
        val _columnIndexOfDateCreated: Int = getColumnIndexOrThrow(_stmt, "dateCreated")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _result: MutableList<OfflineMagEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: OfflineMagEntity
          val _tmpIssueId: Int
          _tmpIssueId = _stmt.getLong(_columnIndexOfIssueId).toInt()
          val _tmpDownloadingStatus: DownloadStatus
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDownloadingStatus).toInt()
          _tmpDownloadingStatus = __converters.toDownloadStatus(_tmp)
          val _tmpMagId: Int
          _tmpMagId = _stmt.getLong(_columnIndexOfMagId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIssueName: String
          _tmpIssueName = _stmt.getText(_columnIndexOfIssueName)
          val _tmpThumbUrl: String
          _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
          val _tmpDatePublished: String
          _tmpDatePublished = _stmt.getText(_columnIndexOfDatePublished)
          val _tmpDateCreated: String
          _tmpDateCreated = _stmt.getText(_columnIndexOfDateCreated)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          _item_1 =
              OfflineMagEntity(_tmpIssueId,_tmpDownloadingStatus,_tmpMagId,_tmpName,_tmpIssueName,_tmpThumbUrl,_tmpDatePublished,_tmpDateCreated,_tmpFileName)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every row, whatever its status. The SQL has no ORDER BY, so callers cannot rely on the
   * order of the rows.
   */
  public override fun getMagazineFlowData(): Flow<List<OfflineMagEntity>> {
    val _sql: String = "Select * from offline_magazines"
    return createFlow(__db, false, arrayOf("offline_magazines")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfIssueId: Int = getColumnIndexOrThrow(_stmt, "issueId")
        val _columnIndexOfDownloadingStatus: Int = getColumnIndexOrThrow(_stmt,
            "downloadingStatus")
        val _columnIndexOfMagId: Int = getColumnIndexOrThrow(_stmt, "magId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIssueName: Int = getColumnIndexOrThrow(_stmt, "issueName")
        val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumbUrl")
        val _columnIndexOfDatePublished: Int = getColumnIndexOrThrow(_stmt, "datePublished")
        val _columnIndexOfDateCreated: Int = getColumnIndexOrThrow(_stmt, "dateCreated")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _result: MutableList<OfflineMagEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflineMagEntity
          val _tmpIssueId: Int
          _tmpIssueId = _stmt.getLong(_columnIndexOfIssueId).toInt()
          val _tmpDownloadingStatus: DownloadStatus
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDownloadingStatus).toInt()
          _tmpDownloadingStatus = __converters.toDownloadStatus(_tmp)
          val _tmpMagId: Int
          _tmpMagId = _stmt.getLong(_columnIndexOfMagId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIssueName: String
          _tmpIssueName = _stmt.getText(_columnIndexOfIssueName)
          val _tmpThumbUrl: String
          _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
          val _tmpDatePublished: String
          _tmpDatePublished = _stmt.getText(_columnIndexOfDatePublished)
          val _tmpDateCreated: String
          _tmpDateCreated = _stmt.getText(_columnIndexOfDateCreated)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          _item =
              OfflineMagEntity(_tmpIssueId,_tmpDownloadingStatus,_tmpMagId,_tmpName,_tmpIssueName,_tmpThumbUrl,_tmpDatePublished,_tmpDateCreated,_tmpFileName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts rows with stored status 2 and emits again on each table write, so an observer sees the
   * number change as updateMagazine or the deletes change rows.
   */
  public override fun getDownloadingMagCount(): Flow<Int> {
    val _sql: String = "Select COUNT(*) from offline_magazines where downloadingStatus = 2"
    return createFlow(__db, false, arrayOf("offline_magazines")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always returns exactly one row, and an empty table gives a row holding 0, so
        // for this SQL the else branch is a fallback that is not reached.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is the only column, which holds the count.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one issue by issueId and emits it again after every write to the table.
   */
  public override fun getMagazineByIssueId(issueId: Int): Flow<OfflineMagEntity> {
    val _sql: String = "SELECT * FROM offline_magazines WHERE issueId = ?"
    return createFlow(__db, false, arrayOf("offline_magazines")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, issueId.toLong())
        val _columnIndexOfIssueId: Int = getColumnIndexOrThrow(_stmt, "issueId")
        val _columnIndexOfDownloadingStatus: Int = getColumnIndexOrThrow(_stmt,
            "downloadingStatus")
        val _columnIndexOfMagId: Int = getColumnIndexOrThrow(_stmt, "magId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIssueName: Int = getColumnIndexOrThrow(_stmt, "issueName")
        val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumbUrl")
        val _columnIndexOfDatePublished: Int = getColumnIndexOrThrow(_stmt, "datePublished")
        val _columnIndexOfDateCreated: Int = getColumnIndexOrThrow(_stmt, "dateCreated")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _result: OfflineMagEntity
        // Only the first row is read; if several rows share the issueId, the rest are ignored.
        if (_stmt.step()) {
          val _tmpIssueId: Int
          _tmpIssueId = _stmt.getLong(_columnIndexOfIssueId).toInt()
          val _tmpDownloadingStatus: DownloadStatus
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDownloadingStatus).toInt()
          _tmpDownloadingStatus = __converters.toDownloadStatus(_tmp)
          val _tmpMagId: Int
          _tmpMagId = _stmt.getLong(_columnIndexOfMagId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIssueName: String
          _tmpIssueName = _stmt.getText(_columnIndexOfIssueName)
          val _tmpThumbUrl: String
          _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
          val _tmpDatePublished: String
          _tmpDatePublished = _stmt.getText(_columnIndexOfDatePublished)
          val _tmpDateCreated: String
          _tmpDateCreated = _stmt.getText(_columnIndexOfDateCreated)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          _result =
              OfflineMagEntity(_tmpIssueId,_tmpDownloadingStatus,_tmpMagId,_tmpName,_tmpIssueName,_tmpThumbUrl,_tmpDatePublished,_tmpDateCreated,_tmpFileName)
        } else {
          // When no row matches, including when the row is deleted while the flow is being
          // collected, this throws. The exception ends the flow and reaches the collector, so code
          // that observes an issue which can be deleted has to handle it.
          throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.tormevex.pressa.`data`.local.database.OfflineMagEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a magId and name pair for each row with stored status 1. There is no DISTINCT, so two
   * issues of the same magazine give two equal pairs, and there is no ORDER BY.
   */
  public override fun getNamesAndIds(): Flow<List<OfflineMagazineFilter>> {
    val _sql: String = "Select magId,name  from offline_magazines where downloadingStatus = 1"
    return createFlow(__db, false, arrayOf("offline_magazines")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The select list names its columns, so positions 0 and 1 are fixed by the SQL text
        // instead of being looked up. Swapping magId and name in the SQL would require swapping
        // these two values as well.
        val _columnIndexOfMagId: Int = 0
        val _columnIndexOfName: Int = 1
        val _result: MutableList<OfflineMagazineFilter> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflineMagazineFilter
          val _tmpMagId: Int
          _tmpMagId = _stmt.getLong(_columnIndexOfMagId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = OfflineMagazineFilter(_tmpMagId,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unfiltered version of the name-sorted query: every row with stored status 1, in ascending
   * string order of name.
   */
  public override fun getDownloadedMagsByName(): Flow<List<OfflineMagEntity>> {
    val _sql: String = "Select * from offline_magazines where downloadingStatus = 1 order by name"
    return createFlow(__db, false, arrayOf("offline_magazines")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfIssueId: Int = getColumnIndexOrThrow(_stmt, "issueId")
        val _columnIndexOfDownloadingStatus: Int = getColumnIndexOrThrow(_stmt,
            "downloadingStatus")
        val _columnIndexOfMagId: Int = getColumnIndexOrThrow(_stmt, "magId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIssueName: Int = getColumnIndexOrThrow(_stmt, "issueName")
        val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumbUrl")
        val _columnIndexOfDatePublished: Int = getColumnIndexOrThrow(_stmt, "datePublished")
        val _columnIndexOfDateCreated: Int = getColumnIndexOrThrow(_stmt, "dateCreated")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _result: MutableList<OfflineMagEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflineMagEntity
          val _tmpIssueId: Int
          _tmpIssueId = _stmt.getLong(_columnIndexOfIssueId).toInt()
          val _tmpDownloadingStatus: DownloadStatus
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDownloadingStatus).toInt()
          _tmpDownloadingStatus = __converters.toDownloadStatus(_tmp)
          val _tmpMagId: Int
          _tmpMagId = _stmt.getLong(_columnIndexOfMagId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIssueName: String
          _tmpIssueName = _stmt.getText(_columnIndexOfIssueName)
          val _tmpThumbUrl: String
          _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
          val _tmpDatePublished: String
          _tmpDatePublished = _stmt.getText(_columnIndexOfDatePublished)
          val _tmpDateCreated: String
          _tmpDateCreated = _stmt.getText(_columnIndexOfDateCreated)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          _item =
              OfflineMagEntity(_tmpIssueId,_tmpDownloadingStatus,_tmpMagId,_tmpName,_tmpIssueName,_tmpThumbUrl,_tmpDatePublished,_tmpDateCreated,_tmpFileName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Every row with stored status 1, largest datePublished string first, with no magId filter.
   */
  public override fun getDownloadedMagsByPublishDate(): Flow<List<OfflineMagEntity>> {
    val _sql: String =
        "Select * from offline_magazines where downloadingStatus = 1 order by datePublished desc"
    return createFlow(__db, false, arrayOf("offline_magazines")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfIssueId: Int = getColumnIndexOrThrow(_stmt, "issueId")
        val _columnIndexOfDownloadingStatus: Int = getColumnIndexOrThrow(_stmt,
            "downloadingStatus")
        val _columnIndexOfMagId: Int = getColumnIndexOrThrow(_stmt, "magId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIssueName: Int = getColumnIndexOrThrow(_stmt, "issueName")
        val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumbUrl")
        val _columnIndexOfDatePublished: Int = getColumnIndexOrThrow(_stmt, "datePublished")
        val _columnIndexOfDateCreated: Int = getColumnIndexOrThrow(_stmt, "dateCreated")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _result: MutableList<OfflineMagEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflineMagEntity
          val _tmpIssueId: Int
          _tmpIssueId = _stmt.getLong(_columnIndexOfIssueId).toInt()
          val _tmpDownloadingStatus: DownloadStatus
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDownloadingStatus).toInt()
          _tmpDownloadingStatus = __converters.toDownloadStatus(_tmp)
          val _tmpMagId: Int
          _tmpMagId = _stmt.getLong(_columnIndexOfMagId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIssueName: String
          _tmpIssueName = _stmt.getText(_columnIndexOfIssueName)
          val _tmpThumbUrl: String
          _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
          val _tmpDatePublished: String
          _tmpDatePublished = _stmt.getText(_columnIndexOfDatePublished)
          val _tmpDateCreated: String
          _tmpDateCreated = _stmt.getText(_columnIndexOfDateCreated)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          _item =
              OfflineMagEntity(_tmpIssueId,_tmpDownloadingStatus,_tmpMagId,_tmpName,_tmpIssueName,_tmpThumbUrl,_tmpDatePublished,_tmpDateCreated,_tmpFileName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Every row with stored status 1, largest dateCreated string first, with no magId filter.
   */
  public override fun getDownloadedMagsByCreatedDate(): Flow<List<OfflineMagEntity>> {
    val _sql: String =
        "Select * from offline_magazines where downloadingStatus = 1 order by dateCreated desc"
    return createFlow(__db, false, arrayOf("offline_magazines")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfIssueId: Int = getColumnIndexOrThrow(_stmt, "issueId")
        val _columnIndexOfDownloadingStatus: Int = getColumnIndexOrThrow(_stmt,
            "downloadingStatus")
        val _columnIndexOfMagId: Int = getColumnIndexOrThrow(_stmt, "magId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIssueName: Int = getColumnIndexOrThrow(_stmt, "issueName")
        val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumbUrl")
        val _columnIndexOfDatePublished: Int = getColumnIndexOrThrow(_stmt, "datePublished")
        val _columnIndexOfDateCreated: Int = getColumnIndexOrThrow(_stmt, "dateCreated")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _result: MutableList<OfflineMagEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflineMagEntity
          val _tmpIssueId: Int
          _tmpIssueId = _stmt.getLong(_columnIndexOfIssueId).toInt()
          val _tmpDownloadingStatus: DownloadStatus
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDownloadingStatus).toInt()
          _tmpDownloadingStatus = __converters.toDownloadStatus(_tmp)
          val _tmpMagId: Int
          _tmpMagId = _stmt.getLong(_columnIndexOfMagId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIssueName: String
          _tmpIssueName = _stmt.getText(_columnIndexOfIssueName)
          val _tmpThumbUrl: String
          _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
          val _tmpDatePublished: String
          _tmpDatePublished = _stmt.getText(_columnIndexOfDatePublished)
          val _tmpDateCreated: String
          _tmpDateCreated = _stmt.getText(_columnIndexOfDateCreated)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          _item =
              OfflineMagEntity(_tmpIssueId,_tmpDownloadingStatus,_tmpMagId,_tmpName,_tmpIssueName,_tmpThumbUrl,_tmpDatePublished,_tmpDateCreated,_tmpFileName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the insert adapter on a writable connection inside a transaction and blocks the caller
   * until it finishes. The returned value is the rowid SQLite gives the written row; when OR
   * REPLACE removes a conflicting row, the new row gets its own rowid.
   */
  public override fun insertMagazine(entity: OfflineMagEntity): Long =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfOfflineMagEntity.insertAndReturnId(_connection, entity)
  }

  /**
   * Sets the status of the rows with the given issueId and returns how many rows changed, which is
   * 0 when no row has that issueId. Position 1 takes the new status and position 2 the issueId, in
   * the order their placeholders appear in the SQL.
   */
  public override fun updateMagazine(issueId: Int, downloadStatus: DownloadStatus): Int {
    val _sql: String = "UPDATE offline_magazines SET downloadingStatus = ? WHERE issueId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = __converters.fromDownloadStatus(downloadStatus)
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, issueId.toLong())
        // step runs the UPDATE; it produces no rows, so its return value is ignored.
        _stmt.step()
        // The change count is read from the same connection right after the statement and inside
        // the same transaction, so it counts only the rows this UPDATE touched.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the rows whose issueId matches and returns how many were removed, 0 if none matched.
   */
  public override fun deleteByMagazineId(issueId: Int): Int {
    val _sql: String = "Delete from offline_magazines WHERE issueId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, issueId.toLong())
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row with stored status 0 and returns how many were removed. None of these rows
   * appear in the status-1 list queries, so this removes only rows those views never showed.
   */
  public override fun deleteNotDownloadedMags(): Int {
    val _sql: String = "Delete from offline_magazines WHERE downloadingStatus = 0"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of offline_magazines in one transaction but keeps the table. Open flows then
   * emit again, and a collected getMagazineByIssueId flow throws because its row is gone.
   */
  public override fun emptyDatabase() {
    val _sql: String = "DELETE FROM offline_magazines"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // No change count is read, so callers cannot learn how many rows were removed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists no converter classes for the database to supply, because Converters is created directly
   * in the field above.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
