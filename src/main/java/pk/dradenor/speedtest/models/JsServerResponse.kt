/*
 * Is a list of JsServer; every override only calls the ArrayList version, so results match a plain
 * ArrayList.
 */
package pk.dradenor.speedtest.models

class JsServerResponse : ArrayList<JsServer>() {

    /**
     * An index outside 0 until size throws IndexOutOfBoundsException.
     */
    override fun removeAt(index:Int): JsServer {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size

    /**
     * Removes only the first match, found by data-class equality over all fields.
     */
    override fun remove(element: JsServer): Boolean {
        return super.remove(element)
    }

    override fun lastIndexOf(element: JsServer): Int {
        return super.lastIndexOf(element)
    }

    override fun indexOf(element: JsServer): Int {
        return super.indexOf(element)
    }

    override fun contains(element: JsServer): Boolean {
        return super.contains(element)
    }

}
