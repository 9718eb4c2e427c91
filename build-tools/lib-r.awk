# Writes a library's R.java: the symbols of its R.txt (2nd file) with the app's final ids (1st file: aapt --output-text-symbols).
# usage: awk -v pkg=androidx.appcompat -f lib-r.awk app/R.txt lib/R.txt > R.java
FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; typ[k] = $1; next }
{
  k = $2 " " $3
  if (!(k in val)) next
  if (!($2 in seen)) { seen[$2] = 1; order[++n] = $2 }
  body[$2] = body[$2] "    public static final " typ[k] " " $3 " = " val[k] ";\n"
}
END {
  print "package " pkg ";\n\npublic final class R {\n  private R() {}"
  for (i = 1; i <= n; i++) { t = order[i]; printf "  public static final class %s {\n    private %s() {}\n%s  }\n", t, t, body[t] }
  print "}"
}
