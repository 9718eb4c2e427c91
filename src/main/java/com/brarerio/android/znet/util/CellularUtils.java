/*
 * Collects stateless static helpers for cell-measurement display and matching. They cover
 * reflective lookups of the default data and voice values from SubscriptionManager, conversions
 * that split a cell identifier's hex or octal digits into a "decimal(high-low)" string, sentinel
 * checks on measurements, PCI and EARFCN matching, and a JSON export of a FloatRecordBean. The
 * identifier formatters build on getHexByTen and getTenByHey, and each returns just the plain
 * decimal number when its split throws. Nothing is shared between calls; the SubscriptionManager
 * lookups and the export rely on MyApplication for a context and a float directory.
 */
package com.brarerio.android.znet.util;

import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.Log;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.CellGeneralInfo;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.bean.FloatRecordBean;
import com.brarerio.android.znet.cellular.CellularModeCellBean;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

public class CellularUtils {

    private static final String TAG = CellularUtils.class.getSimpleName();

    /**
     * Returns the value of the first SubscriptionManager method found by name, trying
     * getDefaultDataSubId, then getDefaultDataSubscriptionId, then getDefaultDataPhoneId, or -1 if
     * none can be called. Only NoSuchMethodException moves the search on to the next name; an
     * access or invocation failure is printed and ends the search with -1.
     */
    public static Integer getDefaultDataSlot() {
        Integer slot = -1;
        Method method = null;
        SubscriptionManager sm = SubscriptionManager.from(MyApplication.getContext());

        try {
            method = sm.getClass().getMethod("getDefaultDataSubId");
            if (null != method) {
                slot = (int) method.invoke(sm);
            }
        } catch (NoSuchMethodException e) {
            try {
                method = sm.getClass().getMethod("getDefaultDataSubscriptionId");
                if (null != method) {
                    slot = (int) method.invoke(sm);
                }
            } catch (NoSuchMethodException e1) {
                try {
                    method = sm.getClass().getMethod("getDefaultDataPhoneId");
                    if (null != method) {
                        slot = (int) method.invoke(sm);
                        // Calls the method a second time only to log its value.
                        Log.v("", "" + (int) method.invoke(sm));
                    }
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e2) {
                    e.printStackTrace();
                }
            } catch (IllegalAccessException e1) {
                e.printStackTrace();
            } catch (InvocationTargetException e1) {
                e.printStackTrace();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return slot;
    }

    /**
     * Uses the same reflective fallback as getDefaultDataSlot but in the order
     * getDefaultVoiceSubId, getDefaultVoicePhoneId, getDefaultVoiceSubscriptionId; the result is
     * whatever the first found method returns, or -1.
     */
    public static Integer getDefaultVoiceSlot() {
        Integer slot = -1;
        Method method = null;
        SubscriptionManager sm = SubscriptionManager.from(MyApplication.getContext());

        try {
            method = sm.getClass().getMethod("getDefaultVoiceSubId");
            if (null != method) {
                slot = (int) method.invoke(sm);
            }
        } catch (NoSuchMethodException e) {
            try {
                method = sm.getClass().getMethod("getDefaultVoicePhoneId");
                if (null != method) {
                    slot = (int) method.invoke(sm);
                    Log.v("", "" + (int) method.invoke(sm));
                }
            } catch (NoSuchMethodException e1) {
                try {
                    method = sm.getClass().getMethod("getDefaultVoiceSubscriptionId");
                    if (null != method) {
                        slot = (int) method.invoke(sm);
                    }
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e2) {
                    e.printStackTrace();
                }
            } catch (IllegalAccessException e1) {
                e.printStackTrace();
            } catch (InvocationTargetException e1) {
                e.printStackTrace();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return slot;
    }

    /**
     * Gives unsigned lowercase hex with no prefix: 4660 gives "1234" and -1 gives "ffffffff".
     */
    public static String getHexByTen(int ten) {
        return Integer.toHexString(ten);
    }

    /**
     * Negative longs give their sixteen-digit two's-complement hex.
     */
    public static String getHexByTen(long ten) {
        return Long.toHexString(ten);
    }

    /**
     * Parses hex as an unsigned base-16 number, so "ffffffff" gives 4294967295 rather than -1.
     * Empty input, or text BigInteger cannot parse such as "0x1f", returns 0 silently, and callers
     * cannot tell that apart from a real "0".
     */
    public static long getTenByHey(String hex) {
        long tenVal = 0;

        try {
            if (!StringUtils.isEmptyString(hex)) {
                BigInteger big = new BigInteger(hex, 16);

                // longValue keeps only the low 64 bits, so more than sixteen hex digits wrap
                // around.
                tenVal = big.longValue();

            }
        } catch (Exception e) {

        }

        return tenVal;
    }

    /**
     * Appends the identifier's leading three hex digits and its remaining hex digits, each read
     * back as decimal. For example 74565 is hex 12345 and gives "74565(291-69)". A negative value
     * uses its eight-digit two's-complement hex, so its high part comes from the top twelve bits.
     */
    public static String getCiTenString(int ci) {

        StringBuilder sb = new StringBuilder();
        sb.append(ci);

        try {
            sb.append("(");

            String hex = getHexByTen(ci);

            // Non-negative values below 256 have fewer than three hex digits, so substring throws
            // and the catch returns just the number; exactly three digits give a low part of 0.
            sb.append(getTenByHey(hex.substring(0, 3)));
            sb.append("-");
            sb.append(getTenByHey(hex.substring(3)));

            sb.append(")");
        } catch (Exception e1) {
            return String.valueOf(ci);
        }

        return sb.toString();
    }

    /**
     * Splits the hex form into everything but the last two digits and the last two digits (the low
     * byte), each shown in decimal: 1715004 is hex 1a2b3c and gives "1715004(6699-60)".
     */
    public static String getEciTenString(int eci) {

        StringBuilder sb = new StringBuilder();
        sb.append(eci);

        try {
            sb.append("(");
            String hex = getHexByTen(eci);
            // Values below 16 have one hex digit, so the end index is -1 and substring throws into
            // the plain fallback; values 16 to 255 get an empty high part that reads as 0, e.g.
            // "16(0-16)".
            sb.append(getTenByHey(hex.substring(0, hex.length() - 2)));
            sb.append("-");
            sb.append(getTenByHey(hex.substring(hex.length() - 2)));
            sb.append(")");
        } catch (StringIndexOutOfBoundsException e1) {
            return String.valueOf(eci);
        }


        return sb.toString();
    }

    /**
     * Splits off the last three hex digits (twelve bits) instead of two: 4660 is hex 1234 and
     * gives "4660(1-564)".
     */
    public static String getEciTenString(long eci) {

        StringBuilder sb = new StringBuilder();
        sb.append(eci);

        try {

            sb.append("(");
            String hex = getHexByTen(eci);
            int l = hex.length();
            // Values below 256 have under three hex digits and throw here, which is logged before
            // the plain fallback; 256 to 4095 get a high part of 0.
            sb.append(getTenByHey(hex.substring(0, l - 3)));
            sb.append("-");
            sb.append(getTenByHey(hex.substring(l - 3)));
            sb.append(")");

        } catch (Exception e1) {
            Debug.log(TAG, e1.toString());
            return String.valueOf(eci);
        }

        return sb.toString();
    }

    /**
     * Formats bsic as "decimal(NCC-BCC)": its first octal digit, then the rest, each in decimal.
     * For example, 10 = 012 gives "10(1-2)", 63 gives "63(7-7)", and a single octal digit d gives
     * "d(0-d)".
     */
    public static String getBSICTenString(int bsic) {

        StringBuilder sb = new StringBuilder();
        sb.append(bsic);

        String bsicStr = Integer.toOctalString(bsic);

        try {
            sb.append("(");

            if (bsicStr.length() > 1) {
                String firstDigit = bsicStr.substring(0, 1);

                String otherDigits = bsicStr.substring(1);

                int ten1 = Integer.parseInt(firstDigit, 8);
                int ten2 = Integer.parseInt(otherDigits, 8);

                sb.append(ten1);
                sb.append("-");
                sb.append(ten2);
                sb.append(")");
            } else {
                int ten1 = Integer.parseInt(bsicStr, 8);
                sb.append("0");
                sb.append("-");
                sb.append(ten1);
                sb.append(")");
            }
        } catch (StringIndexOutOfBoundsException e) {
            Debug.log(TAG, e.toString());
            return String.valueOf(bsic);
        } catch (NumberFormatException e) {
            return String.valueOf(bsic);
        }

        return sb.toString();
    }

    /**
     * Treats 0 and Integer.MAX_VALUE as no reading; every other int, negatives included, counts as
     * a value.
     */
    public static boolean hasValue(int value) {
        if (value == 0 || value == Integer.MAX_VALUE) {
            return false;
        }

        return true;
    }

    /**
     * Works like hasValue(int) and also rejects -44.
     */
    public static boolean hasRsrpValue(int value) {
        if (value == 0 || value == Integer.MAX_VALUE || value == -44) {
            return false;
        }

        return true;
    }

    /**
     * Works like hasValue(int) and also rejects 40.
     */
    public static boolean hasSinrValue(int value) {
        if (value == 0 || value == Integer.MAX_VALUE || value == 40) {
            return false;
        }

        return true;
    }

    /**
     * Rejects 0 and Integer.MAX_VALUE widened to long.
     */
    public static boolean hasValue(long value) {
        if (value == 0 || value == Integer.MAX_VALUE) {
            return false;
        }

        return true;
    }

    /**
     * The comparison is exact: 0.0, -0.0 and 2147483647.0 are rejected, while NaN passes as a
     * value.
     */
    public static boolean hasValue(double value) {
        if (value == 0 || value == Integer.MAX_VALUE) {
            return false;
        }

        return true;
    }

    /**
     * Rejects strings that StringUtils counts as empty and the literal "-".
     */
    public static boolean hasValue(String value) {
        if (StringUtils.isEmptyString(value) || "-".equals(value)) {
            return false;
        }

        return true;
    }

    /**
     * Matches when temp's pci is non-zero and equal to select's, or else when temp's nPci is
     * non-zero and equal to select's nPci. A field that is zero in temp is skipped, so two zeros
     * never count as a match. Both arguments must be non-null.
     */
    public static boolean comparePci(CellGeneralInfo temp, CellGeneralInfo select) {

        if (temp.pci != 0 && temp.pci == select.pci) {
            return true;
        }

        if (temp.nPci != 0 && temp.nPci == select.nPci) {
            return true;
        }

        return false;
    }

    /**
     * Joins pci, tac, earfcn and cellId with commas in that fixed order, so beans with equal
     * fields give equal strings; null gives "" rather than throwing.
     */
    public static String getCompareString(CellularModeCellBean setBean) {
        if (null == setBean) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(setBean.pci);
        sb.append(",");
        sb.append(setBean.tac);
        sb.append(",");
        sb.append(setBean.earfcn);
        sb.append(",");
        sb.append(setBean.cellId);


        return sb.toString();
    }

    /**
     * Asks EarfcnUtils for the string form of earfcn. It then accepts earfcnStr if it equals that
     * whole string or, when the string holds "/", any one of its slash-separated parts. For
     * example, if the helper returned "1850/19850", then "1850", "19850" and "1850/19850" all
     * match, while "185" does not.
     */
    public static boolean earfcnMatch(int earfcn, String earfcnStr) {

        String upAndDownEarfcn = EarfcnUtils.getUpAndDownEarfcn(earfcn);

        if (TextUtils.equals(earfcnStr, upAndDownEarfcn)) {
            return true;
        } else {

            if (upAndDownEarfcn.contains("/")) {
                String[] arr = upAndDownEarfcn.split("/");

                for (int i = 0; i < arr.length; i++) {
                    if (TextUtils.equals(earfcnStr, arr[i])) {
                        return true;
                    }
                }
            } else {
                if (TextUtils.equals(earfcnStr, upAndDownEarfcn)) {
                    return true;
                } else {
                    return false;
                }
            }

            return false;
        }
    }

    /**
     * Serializes floatRecordBean with Gson and writes it as one line to nickName + ".txt" in
     * MyApplication's float directory, replacing any earlier file of that name; a null bean writes
     * nothing. I/O failures are printed and not reported to the caller.
     */
    public static void exportFloatInfo(String nickName, FloatRecordBean floatRecordBean) {

        if (null == floatRecordBean) {
            return;
        }

        Gson gson = new Gson();

        String history = gson.toJson(floatRecordBean);

        try {
            String fileName = MyApplication.getFloatPath() + File.separator + nickName + ".txt";

            File file = new File(fileName);

            if (file.exists()) {
                // The result of delete is ignored; FileWriter then creates the file afresh.
                file.delete();
            }

            PrintWriter pw = null;

            try {

                pw = new PrintWriter(new FileWriter(file));

                pw.println(history);
                pw.flush();

            } catch (Exception e) {
                e.printStackTrace();
                // Rethrows so the outer catch prints IOExceptions as well; unchecked exceptions
                // leave the method once the finally block has closed the writer.
                throw e;
            } finally {
                if (pw != null) {
                    pw.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
