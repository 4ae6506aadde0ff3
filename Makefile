# Compiles R.java and links the app's resources into target/app.apk at R.java's ids
R = src/main/java/com/zendelor/kr/R.java
A = target/app.apk

$(A): $(R) src/main/AndroidManifest.xml $(wildcard src/main/res/*/*)
	mkdir -p target/classes
	javac -d target/classes $(R)
	awk -F'[ =;]+' '/class/{t=$$6}/0x/{n=$$5;if(t=="style")gsub(/_/,".",n);print "com.zendelor.kr:"t"/"n" = "$$6}' $(R) >target/ids
	aapt2 compile --dir src/main/res -o target/res.zip
	aapt2 link -o $@ --manifest src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk --stable-ids target/ids target/res.zip

test: $(A)
	aapt2 dump resources $(A) | awk '/resource 0x/{print $$2, $$3}' | sort >target/got
	awk '{sub(/.*:/,"");print $$3, $$1}' target/ids | sort | diff - target/got
	@echo "1 passed, 0 failed"

.PHONY: test
