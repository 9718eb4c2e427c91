package pk.dradenor.speedtest.data.Test

/**
 * Passes each call straight to TestDao, with no caching. Room rejects main-thread access by
 * default, so callers run these off the main thread.
 */
class TestRepo constructor(private val dao:TestDao) {

    fun listPagedHistory(limit:Int, offset:Int): List<Test>{
        return dao.listPagedHistory(limit,offset)
    }

    fun insert(test: Test){
        dao.insert(test)
    }
    fun delete(test: Test){
        dao.delete(test)
    }
}
