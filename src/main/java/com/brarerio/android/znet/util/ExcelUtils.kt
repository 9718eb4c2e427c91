/*
 * Builds a one-sheet .xlsx workbook in the app's files directory on the IO dispatcher and returns
 * its path. It writes a bold, centred header row from the column names and then one row per inner
 * data list. It must be called from a coroutine, and it overwrites any existing file with the same
 * name.
 */
package com.brarerio.android.znet.util

import com.brarerio.android.znet.MyApplication
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.poi.ss.usermodel.HorizontalAlignment
import org.apache.poi.xssf.usermodel.XSSFWorkbook

object ExcelUtils {

    /**
     * 在[filesDir]下创建一个excel
     * @param name excel的名字
     */
    suspend fun createExcel(
        name: String, sheetName: String = "Sheet 1", columns: List<String>,
        rows: List<List<String>>
    ): String {
        return withContext(Dispatchers.IO) {
            // A name of "report" becomes "report.xlsx", while "report.xlsx" stays unchanged.
            val path = MyApplication.context.filesDir.path +
                    File.separator +
                    if (!name.endsWith(".xlsx")) "$name.xlsx" else name
            val file = File(path)
            // 创建新的输出流，写入数据。 这里如果文件不存在，则会自动创建在路径上
            FileOutputStream(file).use { output ->
            XSSFWorkbook().use { workbook ->

            val font = workbook.createFont()
            font.bold = true

            val sheet = workbook.createSheet(sheetName)
            // Widths are in 1/256 of a character, and only the first three columns get them.
            sheet.setColumnWidth(0, 6000)
            sheet.setColumnWidth(1, 20000)
            sheet.setColumnWidth(2, 4000)

            val title = sheet.createRow(0)
            // All header cells share this one style object.
            val style = workbook.createCellStyle()
            style.setFont(font)
            // 居中对齐
            style.setAlignment(HorizontalAlignment.CENTER)

            columns.forEachIndexed { index, column ->
                val titleCell = title.createCell(index)
                titleCell.setCellValue(column)
                titleCell.cellStyle = style
            }

            rows.forEachIndexed { index1, list ->
                val row = sheet.createRow(index1 + 1)
                list.forEachIndexed { index2, s ->
                    val cell = row.createCell(index2)
                    cell.setCellValue(s)
                }
            }
            // 写入后关闭输出流
            workbook.write(output)
            output.close()
            // This path becomes the value of both use blocks and of withContext.
            file.path
            }
            }
        }
    }
}
