/*
 * Builds a download screen in one pass over the composer: an optional hero image, a clickable
 * header with icon and brand text, a menu button whose open flag and LauncherMenuContent go to
 * u6.a, a content column with title, status, optional meta line, progress panel and phase buttons,
 * and a clickable footer. The constructor only stores its inputs, and f reads them each time it
 * runs. The current DownloadState decides which status, panel and buttons appear, and a non-null
 * verifyProgress adds the panel and disables play. Sizes come from the box scope's a() and b()
 * values. On every path that returns, each group or node opened on the composer is closed in
 * reverse order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import apk.apkvision.oceanhorn2.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;

public final class DownloadScreen implements k10 {
   /**
    * Chooses between the two layouts. True puts the hero behind the content, pins the footer to
    * the corner and adds co.p. It also changes the byline and meta colours.
    */
   public final boolean isWide;
   /**
    * May be null, and then no hero is drawn in either layout. When wide, its Bitmap's width over
    * height gives the aspect that picks the draw branch.
    */
   public final h6 heroImage;
   public final Context context;
   /**
    * Every mc1.b text style on the screen passes through its i() before use. Button labels drawn
    * with xr.b do not.
    */
   public final f10 textStyler;
   /**
    * Optional header icon. When null, the header holds only the brand text.
    */
   public final h6 overlayImage;
   /**
    * Holds a Boolean that is read on every run and toggled through MenuToggle.
    */
   public final uj0 menuOpen;
   /**
    * Both controllers, progressFlow and statusFlow are only handed on to LauncherMenuContent. f
    * never reads them itself.
    */
   public final xf0 downloadController;
   public final xf0 cancelController;
   /**
    * Its value is cast to DownloadState and read several times: phase picks the status, panel and
    * buttons, size and detail fill the meta line, and cancellable adds cancel in the retry case.
    */
   public final e71 downloadState;
   public final uj0 progressFlow;
   /**
    * Holds an Integer or null. Play is enabled only while it is null.
    */
   public final uj0 verifyProgress;
   public final uj0 statusFlow;
   /**
    * Used as the play button's action and by no other button.
    */
   public final u00 onPlay;

   /**
    * Only stores its arguments. State values are read later, inside f, so each run sees their
    * current contents.
    */
   public DownloadScreen(boolean isWide, h6 heroImage, Context context, f10 textStyler, h6 overlayImage, uj0 menuOpen, xf0 downloadController, xf0 cancelController, uj0 downloadState, uj0 progressFlow, uj0 verifyProgress, uj0 statusFlow, u00 onPlay) {
      this.isWide = isWide;
      this.heroImage = heroImage;
      this.context = context;
      this.textStyler = textStyler;
      this.overlayImage = overlayImage;
      this.menuOpen = menuOpen;
      this.downloadController = downloadController;
      this.cancelController = cancelController;
      this.downloadState = downloadState;
      this.progressFlow = progressFlow;
      this.verifyProgress = verifyProgress;
      this.statusFlow = statusFlow;
      this.onPlay = onPlay;
   }

   /**
    * Casts its arguments without checks to the box scope, the composer and an Integer of change
    * flags, then builds the screen and returns Unit.INSTANCE. A wrong type throws
    * ClassCastException, and a null changedArg throws NullPointerException on unboxing.
    */
   @Override
   public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
      // Every node below calls these four setters in the same order: measure policy, local map,
      // key hash, rt.L, then modifier.
      n9 setModifier = w2.A;
      n9 setCompositeKeyHash = w2.D;
      n9 setLocalMap = w2.B;
      n9 setMeasurePolicy = w2.C;
      ie boxScope = (ie) scopeArg;
      k20 composer = (k20) composerArg;
      int changed = (Integer) changedArg;
      hd rowAlignment = w2.o;
      id boxAlignment = w2.f;
      id cornerAlignment = w2.h;
      // When the bits under mask 6 are clear, they are filled from composer.f(boxScope): 4 if it
      // returns true, else 2. For example, changed 0 becomes 4 or 2.
      if ((changed & 6) == 0) {
         changed |= composer.f(boxScope) ? 4 : 2;
      }

      // The body runs only when N returns true. Its second argument is false exactly when changed
      // & 0x13 equals 18. For example, changed 2 gives 2, so true, while changed 18 gives 18, so
      // false.
      if (composer.N(changed & 1, (changed & 0x13) != 18)) {
         boolean wide = this.isWide;
         h6 hero = this.heroImage;
         // Every hero draw uses this scale except the second wide draw, which passes nl.c.
         z71 contentScale = nl.a;
         // Each K() result is compared with this value. A block object is built and passed to e0
         // only when K() returns it, or when a watched input reports a change.
         z71 emptySlot = dk.a;
         // The background hero appears only when wide. A narrow screen draws its hero in the
         // separate box further down, and a null hero skips both.
         if (wide && hero != null) {
            composer.V(1291318391);
            Bitmap bitmap = hero.a;
            // Divides float width by int height. For example, a 1920 by 1080 bitmap gives about
            // 1.78.
            float aspect = (float) bitmap.getWidth() / bitmap.getHeight();
            mw fill;
            // Compares the scope's b()/a() ratio with the image aspect. With b 800 and a 400 the
            // ratio is 2.0, which is at least 1.78, so one fill draw is made. With b 600 and a 400
            // it is 1.5, which takes the two-draw branch.
            if (boxScope.b() / boxScope.a() >= aspect) {
               composer.V(1291361760);
               fill = i41.c;
               mu.b(hero, fill, null, contentScale, composer, 25008, 232);
               composer.p(false);
            } else {
               composer.V(1291614286);
               fill = i41.c;
               if (jr.a(28.0F, 0.0F) > 0) {
                  jr.a(28.0F, 0.0F);
               }

               // First of two draws: the hero at alignment w2.g, with a qd(0, true) modifier on
               // the fill.
               mu.b(hero, u4.z(fill, new qd(0, true)), w2.g, contentScale, composer, 28080, 224);
               Object drawBlock = composer.K();
               if (drawBlock == emptySlot) {
                  drawBlock = new HeroFade((byte) 11);
                  composer.e0(drawBlock);
               }

               rh0 drawnFill = u4.z(fill, (f10) drawBlock);
               // layoutBlock is rebuilt whenever composer.c reports that aspect changed, so
               // HeroFitLayout holds the current ratio rather than the first one seen.
               boolean aspectChanged = composer.c(aspect);
               Object layoutBlock = composer.K();
               if (aspectChanged || layoutBlock == emptySlot) {
                  layoutBlock = new HeroFitLayout(aspect);
                  composer.e0(layoutBlock);
               }

               // The second draw layers the HeroFade(11) block and the aspect-based layout,
               // aligned at w2.m.
               mu.b(hero, mg0.k(drawnFill, (f10) layoutBlock), w2.m, nl.c, composer, 27696, 224);
               composer.p(false);
            }

            // Runs after either branch, so both wide variants get the HeroFade(12) layer over the
            // fill.
            Object overlayBlock = composer.K();
            if (overlayBlock == emptySlot) {
               overlayBlock = new HeroFade((byte) 12);
               composer.e0(overlayBlock);
            }

            ee.a(mg0.i(fill, (f10) overlayBlock), composer, 0);
         } else {
            // Uses the same group key as the narrow else branch further down. The p(false) below
            // closes whichever group was opened.
            composer.V(1283361869);
         }

         composer.p(false);
         // heroSize = min(a(), 0.62 * b()). For example, a 400 and b 800 give min(400, 496) = 400.
         // It sizes the narrow hero box and reduces the panel width below.
         float heroSize = Math.min(boxScope.a(), boxScope.b() * 0.62F);
         sp density = (sp) composer.j(sk.h);
         sa0 layoutDirection = (sa0) composer.j(sk.n);
         composer.V(-928079620);
         // The V/p pair wraps only this read. The value from xt.z(composer).d(...) goes through
         // density.x0 before it is subtracted.
         float insetWidth = density.x0(xt.z(composer).d(density, layoutDirection));
         composer.p(false);
         // panelWidth = min(470, b - 0.95 * heroSize - insetWidth - 36). For example, b 800,
         // heroSize 400 and inset 0 give 800 - 380 - 36 = 384.
         float panelWidth = Math.min(470.0F, boxScope.b() - 0.95F * heroSize - insetWidth - 36.0F);
         jr panelDp = new jr(panelWidth);
         jr minPanelDp = new jr(280.0F);
         // A small b can push the width low or negative; b 600 gives 184. It is then replaced by
         // 280 when compareTo ranks it lower. The result feeds only the progress panel.
         if (panelDp.compareTo(minPanelDp) < 0) {
            panelDp = minPanelDp;
         }

         // Every node below passes this nodeFactory to k when composer.S is true, and calls h0
         // otherwise.
         NoArgBlock nodeFactory = jb0.W;
         // Narrow hero: a heroSize box aligned at w2.k holds the image and a HeroFade(13) layer.
         // The p(true) after them closes this node.
         if (hero != null && !wide) {
            composer.V(1294539694);
            id heroAlignment = w2.k;
            rh0 heroModifier = i41.f(new be(heroAlignment), heroSize);
            tg0 heroPolicy = ee.c(boxAlignment, false);
            // This is the node sequence used for every container in f: key hash from composer.T,
            // locals from l(), modifier through y1.J, then X(), then k or h0, then the setters.
            // Each node built this way must be matched by exactly one p(true).
            int heroKeyHash = Long.hashCode(composer.T);
            or0 heroLocals = composer.l();
            rh0 heroMaterialized = y1.J(composer, heroModifier);
            xj.c.getClass();
            composer.X();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.h0();
            }

            rt.O(setMeasurePolicy, composer, heroPolicy);
            rt.O(setLocalMap, composer, heroLocals);
            rt.O(setCompositeKeyHash, composer, heroKeyHash);
            rt.L(composer);
            rt.O(setModifier, composer, heroMaterialized);
            mw heroFill = i41.c;
            mu.b(hero, heroFill, null, contentScale, composer, 25008, 232);
            Object heroOverlayBlock = composer.K();
            if (heroOverlayBlock == emptySlot) {
               heroOverlayBlock = new HeroFade((byte) 13);
               composer.e0(heroOverlayBlock);
            }

            ee.a(mg0.i(heroFill, (f10) heroOverlayBlock), composer, 0);
            composer.p(true);
         } else {
            composer.V(1283361869);
         }

         composer.p(false);
         // Outer node for all remaining content. It stays open until the last p(true) before the
         // return.
         rh0 screenModifier = jg.A(co.T(i41.c, xt.z(composer)), 36.0F, 26.0F);
         tg0 screenPolicy = ee.c(boxAlignment, false);
         int screenKeyHash = Long.hashCode(composer.T);
         or0 screenLocals = composer.l();
         rh0 screenMaterialized = y1.J(composer, screenModifier);
         xj.c.getClass();
         composer.X();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.h0();
         }

         rt.O(setMeasurePolicy, composer, screenPolicy);
         rt.O(setLocalMap, composer, screenLocals);
         rt.O(setCompositeKeyHash, composer, screenKeyHash);
         rt.L(composer);
         rt.O(setModifier, composer, screenMaterialized);
         // Children of the outer node are placed through boxScopeInstance.f with an alignment.
         w2 boxScopeInstance = w2.w;
         rh0 headerModifier = boxScopeInstance.f(boxAlignment);
         Context context = this.context;
         boolean contextChanged = composer.h(context);
         Object headerClick = composer.K();
         // Rebuilt whenever composer.h(context) reports a change, so the action holds the current
         // Context. Every context-keyed action below follows the same rule.
         if (contextChanged || headerClick == emptySlot) {
            headerClick = new CancelOrLinkAction(context, (byte) 5);
            composer.e0(headerClick);
         }

         // Makes the whole header row clickable with CancelOrLinkAction tag 5.
         rh0 headerClickable = co.s(headerModifier, false, null, (u00) headerClick, 15);
         hd headerAlignment = w2.p;
         jy0 headerPolicy = iy0.a(jg.c, headerAlignment, composer, 48);
         int headerKeyHash = Long.hashCode(composer.T);
         or0 headerLocals = composer.l();
         rh0 headerMaterialized = y1.J(composer, headerClickable);
         composer.X();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.h0();
         }

         rt.O(setMeasurePolicy, composer, headerPolicy);
         rt.O(setLocalMap, composer, headerLocals);
         rt.O(setCompositeKeyHash, composer, headerKeyHash);
         rt.L(composer);
         rt.O(setModifier, composer, headerMaterialized);
         oh0 modifier = oh0.a;
         h6 overlay = this.overlayImage;
         // The icon is sized 30, clipped to fy0.a, and given a 1.0 border brushed from vh.b(0.4F,
         // primaryLight). gt.b with i41.j(modifier, 10) follows it.
         if (overlay != null) {
            composer.V(762497395);
            rh0 iconModifier = i41.f(modifier, 30.0F);
            ey0 circle = fy0.a;
            rh0 clippedIcon = i80.m(iconModifier, circle);
            long borderColor = vh.b(0.4F, OceanColors.primaryLight);
            n61 borderBrush = new n61(borderColor);
            mu.b(overlay, clippedIcon.c(new wd(1.0F, borderBrush, circle)), null, null, composer, 48, 248);
            gt.b(composer, i41.j(modifier, 10.0F));
            composer.p(false);
         } else {
            composer.V(750140547);
            composer.p(false);
         }

         // Brand text comes from a string resource and is styled through xr.K, then through the
         // styler.
         String brand = xr.H(R.string.brand_short, composer);
         dd1 brandStyle = xr.K(rt.w(12), 600, OceanColors.text, rt.I(0.18F, 8589934592L));
         f10 styler = this.textStyler;
         mc1.b(brand, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (dd1) styler.i(brandStyle), composer, 0, 0, 131070);
         // An empty group that opens and closes at once. The p(true) after it closes the header
         // node.
         composer.V(750140547);
         composer.p(false);
         composer.p(true);
         // Anchor node at cornerAlignment that holds the 44-unit menu button and its dots.
         rh0 menuAnchor = boxScopeInstance.f(cornerAlignment);
         tg0 menuAnchorPolicy = ee.c(boxAlignment, false);
         int menuAnchorKeyHash = Long.hashCode(composer.T);
         or0 menuAnchorLocals = composer.l();
         rh0 menuAnchorMaterialized = y1.J(composer, menuAnchor);
         composer.X();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.h0();
         }

         rt.O(setMeasurePolicy, composer, menuAnchorPolicy);
         rt.O(setLocalMap, composer, menuAnchorLocals);
         rt.O(setCompositeKeyHash, composer, menuAnchorKeyHash);
         rt.L(composer);
         rt.O(setModifier, composer, menuAnchorMaterialized);
         rh0 menuButton = i80.g(i41.f(modifier, 44.0F), OceanColors.buttonSurface, Shapes.BUTTON);
         Object toggleMenu = composer.K();
         // MenuToggle tag 6 toggles the menu-open flag from the button, and tag 7 is passed as the
         // dismiss action.
         uj0 menuOpenState = this.menuOpen;
         if (toggleMenu == emptySlot) {
            toggleMenu = new MenuToggle(menuOpenState, (byte) 6);
            composer.e0(toggleMenu);
         }

         rh0 menuClickable = co.s(menuButton, false, null, (u00) toggleMenu, 15);
         tg0 menuPolicy = ee.c(w2.j, false);
         int menuKeyHash = Long.hashCode(composer.T);
         or0 menuLocals = composer.l();
         rh0 menuMaterialized = y1.J(composer, menuClickable);
         composer.X();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.h0();
         }

         rt.O(setMeasurePolicy, composer, menuPolicy);
         rt.O(setLocalMap, composer, menuLocals);
         rt.O(setCompositeKeyHash, composer, menuKeyHash);
         rt.L(composer);
         rt.O(setModifier, composer, menuMaterialized);
         // Row with 4.0 spacing for three 4-unit dots in the text colour, shaped by fy0.a like the
         // header icon's clip.
         jy0 dotsPolicy = iy0.a(new fb(4.0F, new cb((byte) 0)), rowAlignment, composer, 6);
         int dotsKeyHash = Long.hashCode(composer.T);
         or0 dotsLocals = composer.l();
         rh0 dotsMaterialized = y1.J(composer, modifier);
         composer.X();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.h0();
         }

         rt.O(setMeasurePolicy, composer, dotsPolicy);
         rt.O(setLocalMap, composer, dotsLocals);
         rt.O(setCompositeKeyHash, composer, dotsKeyHash);
         rt.L(composer);
         rt.O(setModifier, composer, dotsMaterialized);
         composer.V(1886579155);

         for (int dot = 0; dot < 3; dot++) {
            ee.a(i80.g(i41.f(modifier, 4.0F), OceanColors.text, fy0.a), composer, 0);
         }

         // Closes, in order, the loop group, the dots row and the button node. The anchor node
         // stays open until after the u6.a call.
         composer.p(false);
         composer.p(true);
         composer.p(true);
         // Read on every run and passed as u6.a's first argument.
         boolean menuOpen = (Boolean) menuOpenState.getValue();
         Object dismissMenu = composer.K();
         if (dismissMenu == emptySlot) {
            dismissMenu = new MenuToggle(menuOpenState, (byte) 7);
            composer.e0(dismissMenu);
         }

         e71 state;
         uj0 verifyProgress;
         // state and verifyProgress are assigned inside this argument list, and everything below
         // reads them. Any code that moves or removes this call must assign them first, or the
         // later reads will not compile.
         u6.a(menuOpen, (u00) dismissMenu, null, 0L, null, null, null, OceanColors.dialogBackground, 0.0F,
               u4.J(-485421370, new LauncherMenuContent(context, this.downloadController, this.cancelController, state = this.downloadState, this.progressFlow, menuOpenState, verifyProgress = this.verifyProgress, this.statusFlow), composer), composer, 12582960);
         composer.p(true);
         // Content column aligned at w2.l and laid out by hi.a with jg.d and w2.r.
         rh0 infoModifier = boxScopeInstance.f(w2.l).c(new h41(Float.NaN, 0.0F, 520.0F, 0.0F, 10));
         ji infoPolicy = hi.a(jg.d, w2.r, composer, 0);
         int infoKeyHash = Long.hashCode(composer.T);
         or0 infoLocals = composer.l();
         rh0 infoMaterialized = y1.J(composer, infoModifier);
         xj.c.getClass();
         composer.X();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.h0();
         }

         rt.O(setMeasurePolicy, composer, infoPolicy);
         rt.O(setLocalMap, composer, infoLocals);
         rt.O(setCompositeKeyHash, composer, infoKeyHash);
         rt.L(composer);
         rt.O(setModifier, composer, infoMaterialized);
         // A fixed literal title. The other screen texts come from string resources.
         mc1.b("Oceanhorn 2", null, 0L, 0L, 0L, 0L, 2, false, 1, 0, (dd1) styler.i(xr.L(800, 12, rt.w(30), 0L)), composer, 6,
               24960, 110590);
         gt.b(composer, i41.c(modifier, 4.0F));
         // The byline uses vh.b(0.85F, text) when wide and textSecondary otherwise. co.m then
         // shows the status for the current state.
         mc1.b(xr.H(R.string.by_aoc, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
               (dd1) styler.i(xr.L(500, 8, rt.w(13), wide ? vh.b(0.85F, OceanColors.text) : OceanColors.textSecondary)), composer, 0, 0, 131070);
         gt.b(composer, i41.c(modifier, 18.0F));
         co.m((DownloadState) state.getValue(), wide, composer, 0);
         // Only READY adds the meta line, which fills R.string.meta with the formatted size and
         // detail. When wide it uses vh.b(0.75F, text), otherwise textMuted.
         if (((DownloadState) state.getValue()).phase == DownloadPhase.READY) {
            composer.V(1041267951);
            gt.b(composer, i41.c(modifier, 4.0F));
            mc1.b(xr.I(R.string.meta, new Object[]{PackDownloader.formatMegabytes(((DownloadState) state.getValue()).size), ((DownloadState) state.getValue()).detail}, composer), null,
                  0L, 0L, 0L, 0L, 0, false, 0, 0,
                  (dd1) styler.i(xr.L(500, 8, rt.w(13), wide ? vh.b(0.75F, OceanColors.text) : OceanColors.textMuted)), composer, 0, 0, 131070);
         } else {
            composer.V(1025757969);
         }

         composer.p(false);
         DownloadPhase[] activePhases = new DownloadPhase[]{DownloadPhase.CONNECTING, DownloadPhase.DOWNLOADING, DownloadPhase.RETRYING, DownloadPhase.PAUSED, DownloadPhase.INSTALLING};
         // The progress panel shows during an active phase or while a verify runs (its progress is
         // not null), even in other phases. It gets the panel width computed above.
         if (!ArraysKt.asList(activePhases).contains(((DownloadState) state.getValue()).phase) && (Integer) verifyProgress.getValue() == null) {
            composer.V(1025757969);
         } else {
            composer.V(1041874032);
            gt.b(composer, i41.c(modifier, 14.0F));
            // panelDp.e is the width clamped above. verifyProgress can still be null here when the
            // phase alone makes the panel show.
            co.l((DownloadState) state.getValue(), (Integer) verifyProgress.getValue(), panelDp.e, composer, 0);
         }

         composer.p(false);
         gt.b(composer, i41.c(modifier, 20.0F));
         // Button row with 12.0 spacing. It and the content column are closed by the two p(true)
         // after the switch.
         jy0 buttonsPolicy = iy0.a(new fb(12.0F, new cb((byte) 0)), rowAlignment, composer, 6);
         int buttonsKeyHash = Long.hashCode(composer.T);
         or0 buttonsLocals = composer.l();
         rh0 buttonsMaterialized = y1.J(composer, modifier);
         composer.X();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.h0();
         }

         rt.O(setMeasurePolicy, composer, buttonsPolicy);
         rt.O(setLocalMap, composer, buttonsLocals);
         rt.O(setCompositeKeyHash, composer, buttonsKeyHash);
         rt.L(composer);
         rt.O(setModifier, composer, buttonsMaterialized);
         // Case 0 and 7 show no buttons. Case 1 is download; 2 is install plus cancel; 3 to 5 are
         // pause plus cancel; 6 is resume plus cancel; 8 is play; 9 is redownload; 10 is retry,
         // plus cancel when cancellable. Each cancel passes its own CancelOrLinkAction tag.
         switch (((DownloadState) state.getValue()).phase.ordinal()) {
         case 0:
         case 7:
            composer.V(144845675);
            composer.p(false);
            break;
         case 1: {
            composer.V(2082829431);
            String download = xr.H(R.string.btn_download, composer);
            boolean downloadChanged = composer.h(context);
            Object downloadClick = composer.K();
            if (downloadChanged || downloadClick == emptySlot) {
               // Download uses StartAction tag 0, and install, resume, redownload and retry use
               // tags 1 to 4.
               downloadClick = new StartAction(context, (byte) 0);
               composer.e0(downloadClick);
            }

            xr.b(download, (u00) (t10) downloadClick, null, false, false, false, composer, 0, 60);
            composer.p(false);
            break;
         }
         case 2: {
            composer.V(143323389);
            String install = xr.H(R.string.btn_install, composer);
            boolean installChanged = composer.h(context);
            Object installClick = composer.K();
            if (installChanged || installClick == emptySlot) {
               installClick = new StartAction(context, (byte) 1);
               composer.e0(installClick);
            }

            xr.b(install, (u00) (t10) installClick, null, false, false, false, composer, 0, 60);
            String cancel = xr.H(R.string.btn_cancel, composer);
            boolean cancelChanged = composer.h(context);
            Object cancelClick = composer.K();
            if (cancelChanged || cancelClick == emptySlot) {
               cancelClick = new CancelOrLinkAction(context, (byte) 6);
               composer.e0(cancelClick);
            }

            xr.b(cancel, (u00) cancelClick, null, false, false, false, composer, 3072, 52);
            composer.p(false);
            break;
         }
         case 3:
         case 4:
         case 5: {
            composer.V(143670682);
            String pause = xr.H(R.string.btn_pause, composer);
            // The pause action has no context check. NoArgBlock(22) is built only when the slot is
            // empty.
            Object pauseClick = composer.K();
            if (pauseClick == emptySlot) {
               pauseClick = new NoArgBlock((byte) 22);
               composer.e0(pauseClick);
            }

            xr.b(pause, (u00) pauseClick, null, false, false, false, composer, 48, 60);
            String cancel = xr.H(R.string.btn_cancel, composer);
            boolean cancelChanged = composer.h(context);
            Object cancelClick = composer.K();
            if (cancelChanged || cancelClick == emptySlot) {
               cancelClick = new CancelOrLinkAction(context, (byte) 0);
               composer.e0(cancelClick);
            }

            xr.b(cancel, (u00) cancelClick, null, false, false, false, composer, 3072, 52);
            composer.p(false);
            break;
         }
         case 6: {
            composer.V(143962206);
            String resume = xr.H(R.string.btn_resume, composer);
            boolean resumeChanged = composer.h(context);
            Object resumeClick = composer.K();
            if (resumeChanged || resumeClick == emptySlot) {
               resumeClick = new StartAction(context, (byte) 2);
               composer.e0(resumeClick);
            }

            xr.b(resume, (u00) (t10) resumeClick, null, false, false, false, composer, 0, 60);
            String cancel = xr.H(R.string.btn_cancel, composer);
            boolean cancelChanged = composer.h(context);
            Object cancelClick = composer.K();
            if (cancelChanged || cancelClick == emptySlot) {
               cancelClick = new CancelOrLinkAction(context, (byte) 1);
               composer.e0(cancelClick);
            }

            xr.b(cancel, (u00) cancelClick, null, false, false, false, composer, 3072, 52);
            composer.p(false);
            break;
         }
         case 8: {
            composer.V(2082863037);
            String play = xr.H(R.string.btn_play, composer);
            rh0 playModifier = i41.j(modifier, 220.0F);
            // Play stays disabled while a verify runs.
            boolean canPlay = (Integer) verifyProgress.getValue() == null;
            // Passes onPlay directly, with modifier i41.j(modifier, 220) and canPlay as the
            // enabled flag.
            xr.b(play, this.onPlay, playModifier, false, canPlay, false, composer, 384, 40);
            composer.p(false);
            break;
         }
         case 9: {
            composer.V(2082867993);
            String redownload = xr.H(R.string.btn_redownload, composer);
            boolean redownloadChanged = composer.h(context);
            Object redownloadClick = composer.K();
            if (redownloadChanged || redownloadClick == emptySlot) {
               redownloadClick = new StartAction(context, (byte) 3);
               composer.e0(redownloadClick);
            }

            xr.b(redownload, (u00) (t10) redownloadClick, null, false, false, false, composer, 0, 60);
            composer.p(false);
            break;
         }
         case 10: {
            composer.V(144521167);
            String retry = xr.H(R.string.btn_retry, composer);
            boolean retryChanged = composer.h(context);
            Object retryClick = composer.K();
            if (retryChanged || retryClick == emptySlot) {
               retryClick = new StartAction(context, (byte) 4);
               composer.e0(retryClick);
            }

            xr.b(retry, (u00) (t10) retryClick, null, false, false, false, composer, 0, 60);
            // cancellable chooses the inner group: a cancel button under one key or nothing under
            // the other. The two p(false) below close the inner group, then the case group.
            if (((DownloadState) state.getValue()).cancellable) {
               composer.V(2082876207);
               String cancel = xr.H(R.string.btn_cancel, composer);
               boolean cancelChanged = composer.h(context);
               Object cancelClick = composer.K();
               if (cancelChanged || cancelClick == emptySlot) {
                  cancelClick = new CancelOrLinkAction(context, (byte) 2);
                  composer.e0(cancelClick);
               }

               xr.b(cancel, (u00) cancelClick, null, false, false, false, composer, 3072, 52);
            } else {
               composer.V(126753517);
            }

            composer.p(false);
            composer.p(false);
            break;
         }
         // Any other ordinal throws NoWhenBranchMatchedException, leaving the open groups and nodes
         // unclosed.
         default:
            composer.V(2082829001);
            composer.p(false);
            throw new NoWhenBranchMatchedException();
         }

         // Closes the button row, then the content column.
         composer.p(true);
         composer.p(true);
         // Only the wide layout adds co.p, anchored at cornerAlignment with 58 passed to jg.C.
         if (wide) {
            composer.V(-1347922849);
            co.p(i41.a(i41.b(jg.C(boxScopeInstance.f(cornerAlignment), 0.0F, 58.0F, 0.0F, 0.0F, 13), 0.45F), 0.44F), composer, 0);
         } else {
            composer.V(-1366183833);
         }

         composer.p(false);
         // Decodes the footer text from its encoded parts.
         int[][] encodedParts = {{46, 108, 122, 124, 78, 120}, {86, 2, 27, 0, 14, 109, 9}, {67, 16, 8, 100, 105, 110}};
         StringBuilder builder = new StringBuilder();
         for (int part = 0; part < 3; part++) {
            int[] chunk = encodedParts[part];
            // The first number of each part is its key. The key is not emitted itself; only the
            // numbers after it become characters.
            int key = chunk[0];
            int length = chunk.length;
            for (int index = 1; index < length; index++) {
               // For each character: XOR with the key, subtract 3 times its position within the
               // part counting from 0, then subtract 1. Positions restart in each of the three
               // parts, and the parts are appended in order.
               builder.append((char) ((chunk[index] ^ key) - (index - 1) * 3 - 1));
            }
         }

         String footerText = builder.toString();
         dd1 footerStyle = (dd1) styler.i(xr.K(rt.w(12), 600, co.d(4290294476L), rt.I(0.06F, 8589934592L)));
         rh0 footerModifier;
         // Wide pins the footer at cornerAlignment, offset through jg.C, with CancelOrLinkAction
         // tag 3. Narrow aligns it at w2.n with tag 4.
         if (wide) {
            composer.V(-1347490399);
            rh0 footerPlacement = jg.C(boxScopeInstance.f(cornerAlignment), 0.0F, 14.0F, 60.0F, 0.0F, 9);
            boolean footerChanged = composer.h(context);
            Object footerClick = composer.K();
            if (footerChanged || footerClick == emptySlot) {
               footerClick = new CancelOrLinkAction(context, (byte) 3);
               composer.e0(footerClick);
            }

            footerModifier = co.s(footerPlacement, false, null, (u00) footerClick, 15);
            composer.p(false);
         } else {
            composer.V(-1347352480);
            rh0 footerPlacement = boxScopeInstance.f(w2.n);
            boolean footerChanged = composer.h(context);
            Object footerClick = composer.K();
            if (footerChanged || footerClick == emptySlot) {
               footerClick = new CancelOrLinkAction(context, (byte) 4);
               composer.e0(footerClick);
            }

            footerModifier = co.s(footerPlacement, false, null, (u00) footerClick, 15);
            composer.p(false);
         }

         mc1.b(footerText, footerModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, footerStyle, composer, 0, 0, 131068);
         // Closes the outer node opened near the top of the body.
         composer.p(true);
      } else {
         // Reached when N returns false. No part of the screen is built.
         composer.Q();
      }

      return Unit.INSTANCE;
   }
}
